/*
 * Carries the latest statistics of one site as a Jackson-bound value object: a Double risk score,
 * its Long timestamp and three Long vulnerability counts. Values are only stored and returned;
 * nothing here derives, totals or validates them, and negative counts pass through. Null fields
 * are left out of JSON output, and equals and hashCode compare all five fields by value.
 */
package com.belbeno.document.site;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

 /**
 * Captures the most recent statistics for a Site
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "riskScore",
    "riskScoreTimestamp",
    "moderateVulnerabilityCount",
    "severeVulnerabilityCount",
    "criticalVulnerabilityCount"
})
public class Synopsis {


	/**
	 	 * 	The site's risk score as of the latest scan.
   
    **/

    @JsonProperty("riskScore")
    private Double riskScore;

	/**
	 	 * 	The Unix epoch timestamp of the most recently recorded risk score.
   
    **/

    @JsonProperty("riskScoreTimestamp")
    private Long riskScoreTimestamp;

	/**
	 	 * 	The total number of Moderate vulnerabilities on this Site.
   
    **/

    @JsonProperty("moderateVulnerabilityCount")
    private Long moderateVulnerabilityCount;

	/**
	 	 * 	The total number of Severe vulnerabilities on this Site.
   
    **/

    @JsonProperty("severeVulnerabilityCount")
    private Long severeVulnerabilityCount;

	/**
	 	 * 	The total number of Critical vulnerabilities on this Site.
   
    **/

    @JsonProperty("criticalVulnerabilityCount")
    private Long criticalVulnerabilityCount;

    // Property accessors and modifiers
	@JsonProperty("riskScore")
		public Double getRiskScore() {
		// Returns the wrapper; unboxing an unset score into a double throws NullPointerException.
		return riskScore;
	}

	@JsonProperty("riskScore")
		public void setRiskScore(Double riskScore) {
		this.riskScore = riskScore;
	}

     // Assigns and returns this instance, not a copy, so chaining builds one object.
     public Synopsis withRiskScore(Double riskScore) {
        this.riskScore = riskScore;
        return this;
    }

	@JsonProperty("riskScoreTimestamp")
		public Long getRiskScoreTimestamp() {
		return riskScoreTimestamp;
	}

	// No unit check is made on the timestamp; the Long is stored as given and not tied to
	// riskScore, so the two can be set out of step.
	@JsonProperty("riskScoreTimestamp")
		public void setRiskScoreTimestamp(Long riskScoreTimestamp) {
		this.riskScoreTimestamp = riskScoreTimestamp;
	}

     public Synopsis withRiskScoreTimestamp(Long riskScoreTimestamp) {
        this.riskScoreTimestamp = riskScoreTimestamp;
        return this;
    }

	@JsonProperty("moderateVulnerabilityCount")
		public Long getModerateVulnerabilityCount() {
		// The three counts are independent and no total is kept; a caller summing moderate 4,
		// severe null and critical 1 with unboxing fails on the null, so nulls must be handled
		// explicitly.
		return moderateVulnerabilityCount;
	}

	@JsonProperty("moderateVulnerabilityCount")
		public void setModerateVulnerabilityCount(Long moderateVulnerabilityCount) {
		this.moderateVulnerabilityCount = moderateVulnerabilityCount;
	}

     public Synopsis withModerateVulnerabilityCount(Long moderateVulnerabilityCount) {
        this.moderateVulnerabilityCount = moderateVulnerabilityCount;
        return this;
    }

	@JsonProperty("severeVulnerabilityCount")
		public Long getSevereVulnerabilityCount() {
		return severeVulnerabilityCount;
	}

	@JsonProperty("severeVulnerabilityCount")
		public void setSevereVulnerabilityCount(Long severeVulnerabilityCount) {
		this.severeVulnerabilityCount = severeVulnerabilityCount;
	}

     public Synopsis withSevereVulnerabilityCount(Long severeVulnerabilityCount) {
        this.severeVulnerabilityCount = severeVulnerabilityCount;
        return this;
    }

	@JsonProperty("criticalVulnerabilityCount")
		public Long getCriticalVulnerabilityCount() {
		return criticalVulnerabilityCount;
	}

	@JsonProperty("criticalVulnerabilityCount")
		public void setCriticalVulnerabilityCount(Long criticalVulnerabilityCount) {
		this.criticalVulnerabilityCount = criticalVulnerabilityCount;
	}

     public Synopsis withCriticalVulnerabilityCount(Long criticalVulnerabilityCount) {
        this.criticalVulnerabilityCount = criticalVulnerabilityCount;
        return this;
    }

    // Standard methods


       @Override
    public String toString() {
        // Shows all five fields by reflection, including nulls that JSON output would drop.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() { 
        // Appends the five fields in the same order equals compares them, so equal instances hash
        // alike.
        return new HashCodeBuilder().append(riskScore).append(riskScoreTimestamp).append(moderateVulnerabilityCount)
                .append(severeVulnerabilityCount).append(criticalVulnerabilityCount).toHashCode();    
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also rejects null before the cast below.
        if ((other instanceof Synopsis) == false) {
            return false;
        }
        Synopsis rhs = ((Synopsis) other); 
        // A field set on one side and null on the other compares unequal, while both null compares
        // equal; riskScore 7.5 against 7.5 matches through Double.equals.
        return new EqualsBuilder().append(riskScore, rhs.riskScore).append(riskScoreTimestamp, rhs.riskScoreTimestamp)
                .append(moderateVulnerabilityCount, rhs.moderateVulnerabilityCount).append(severeVulnerabilityCount, rhs.severeVulnerabilityCount)
                .append(criticalVulnerabilityCount, rhs.criticalVulnerabilityCount).isEquals();
    }
}
