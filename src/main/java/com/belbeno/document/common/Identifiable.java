package com.belbeno.document.common;

/**
 * Marks the domain objects that a document holds and that stand for one thing of their own, such
 * as an asset, its synopsis or a role. It defines no members.
 */
public interface Identifiable {
}
