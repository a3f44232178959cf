package com.belbeno.document.site;

 /**
 * Defines a window in which a Site must not be scanned. A blackout has the shape of a
 * {@link ScanSchedule}.
 */
public class BlackoutSchedule extends ScanSchedule {
}
