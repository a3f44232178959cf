package com.belbeno.document.asset;

/**
 * The main address of an asset. It has the shape of any other {@link Address}.
 */
public class PrimaryAddress extends Address {
}
