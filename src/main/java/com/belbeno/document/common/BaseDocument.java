/*
 * Supplies a reflective toString and a class-blind equals and hashCode, which document subclasses
 * override.
 */
package com.belbeno.document.common;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The common base of the exported documents. It holds no fields, so any two documents are equal
 * as far as this class goes, and each document's own equals and hashCode decide by its fields.
 */
public abstract class BaseDocument {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // A builder given no values returns its fixed seed, so every instance gets the same hash
        // code.
        return new HashCodeBuilder().toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Also false for null, since instanceof fails on null.
        return other instanceof BaseDocument;
    }

}
