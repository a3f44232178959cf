/*
 * Carries operating-system fingerprint results for JSON mapping: one preferred OperatingSystem
 * plus an ordered set of alternatives. Both properties go through annotated accessors, and
 * chaining with-methods mutate and return the same object. Equals and hashCode cover both fields,
 * so a match needs the same best fingerprint and the same alternatives.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The best fingerprint is omitted from the JSON while it is null. The alternatives start as an
 * empty set and so are written as an empty array.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "bestFingerprint",
        "alternativeFingerprints"
    })
    public class OsFingerprints {

        @JsonProperty("bestFingerprint")
        private OperatingSystem bestFingerprint;
        // Deserialized as a LinkedHashSet, which keeps the input order and drops any entry equal
        // to one already read.
        @JsonProperty("alternativeFingerprints")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<OperatingSystem> alternativeFingerprints = new LinkedHashSet<OperatingSystem>();

        @JsonProperty("bestFingerprint")
        public OperatingSystem getBestFingerprint() {
            return bestFingerprint;
        }

        @JsonProperty("bestFingerprint")
        public void setBestFingerprint(OperatingSystem bestFingerprint) {
            this.bestFingerprint = bestFingerprint;
        }

        public OsFingerprints withBestFingerprint(OperatingSystem bestFingerprint) {
            this.bestFingerprint = bestFingerprint;
            return this;
        }

        @JsonProperty("alternativeFingerprints")
        public Set<OperatingSystem> getAlternativeFingerprints() {
            return alternativeFingerprints;
        }

        @JsonProperty("alternativeFingerprints")
        public void setAlternativeFingerprints(Set<OperatingSystem> alternativeFingerprints) {
            // Keeps the given set by reference, so later edits through either reference are
            // shared. Null removes the property from the output.
            this.alternativeFingerprints = alternativeFingerprints;
        }

        // Replaces the whole set rather than adding to it, then returns this for chaining.
        public OsFingerprints withAlternativeFingerprints(Set<OperatingSystem> alternativeFingerprints) {
            this.alternativeFingerprints = alternativeFingerprints;
            return this;
        }

        @Override
        public String toString() {
            return ToStringBuilder.reflectionToString(this);
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(bestFingerprint).append(alternativeFingerprints).toHashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof OsFingerprints) == false) {
                return false;
            }
            OsFingerprints rhs = ((OsFingerprints) other);
            // Set comparison ignores order, so alternatives listed in a different order still
            // compare equal when the best fingerprints also match.
            return new EqualsBuilder().append(bestFingerprint, rhs.bestFingerprint).append(alternativeFingerprints, rhs.alternativeFingerprints).isEquals();
        }

    }
