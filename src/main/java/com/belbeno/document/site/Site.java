/*
 * Holds the settings of one site as a Jackson-bound value object: scalar options plus two ordered
 * sets of schedules. Both sets start as empty LinkedHashSet instances, so a new Site returns
 * usable collections and writes them as empty arrays, since only null fields are omitted. When
 * reading JSON, Jackson builds a LinkedHashSet for both sets, keeping array order while merging
 * elements that are equal. Setters and with methods store the reference they receive, and equals
 * and hashCode cover all eight fields including set contents.
 */
package com.belbeno.document.site;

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
 * Captures all attributes associated with a company's Site.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "dynamic",
    "autoEngineSelectionEnable",
    "riskFactor",
    "scanTemplateKey",
    "scanSchedules",
    "blackoutSchedules",
    "scanEngineKey"
})
public class Site {


	/**
	 	 * 	The human-readable name of the Site.
   
    **/

    @JsonProperty("name")
    private String name;

	/**
	 	 * 	Whether the Site is dynamic or not. 
	 	 * 	When true, the Site's target assets will automatically change depending on the configured hosts.
   
    **/

    @JsonProperty("dynamic")
    private Boolean dynamic;

	/**
	 	 * 	Whether or not to enable "Auto Engine Selection," a value which will determine the scan engine used for a given scan.
   
    **/

    @JsonProperty("autoEngineSelectionEnable")
    private Boolean autoEngineSelectionEnable;

	/**
	 	 * 	The Site's risk factor, a modifier on the risk contribution by this Site to organization-wide risk-scores.
   
    **/

    @JsonProperty("riskFactor")
    private Double riskFactor;

	/**
	 	 * 	A unique code which defines the associated Scan Template.
   
    **/

    @JsonProperty("scanTemplateKey")
    private String scanTemplateKey;

	/**
	 	 * 	The ScanSchedules that define when this Site is scanned.
   
    **/

    @JsonProperty("scanSchedules")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<ScanSchedule> scanSchedules = new LinkedHashSet<ScanSchedule>();

	/**
	 	 * 	The BlackoutSchedules defining when vulnerability scans should NOT run.
   
    **/

    @JsonProperty("blackoutSchedules")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<BlackoutSchedule> blackoutSchedules = new LinkedHashSet<BlackoutSchedule>();

	/**
	 	 * 	The Scan Engine Key from the Nexpose Engine.
   
    **/

    @JsonProperty("scanEngineKey")
    private String scanEngineKey;

    // Property accessors and modifiers
	@JsonProperty("name")
		public String getName() {
		return name;
	}

	@JsonProperty("name")
		public void setName(String name) {
		this.name = name;
	}

     public Site withName(String name) {
        this.name = name;
        return this;
    }

	@JsonProperty("dynamic")
		public Boolean getDynamic() {
		return dynamic;
	}

	@JsonProperty("dynamic")
		public void setDynamic(Boolean dynamic) {
		this.dynamic = dynamic;
	}

     public Site withDynamic(Boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

	@JsonProperty("autoEngineSelectionEnable")
		public Boolean getAutoEngineSelectionEnable() {
		return autoEngineSelectionEnable;
	}

	@JsonProperty("autoEngineSelectionEnable")
		public void setAutoEngineSelectionEnable(Boolean autoEngineSelectionEnable) {
		this.autoEngineSelectionEnable = autoEngineSelectionEnable;
	}

     public Site withAutoEngineSelectionEnable(Boolean autoEngineSelectionEnable) {
        this.autoEngineSelectionEnable = autoEngineSelectionEnable;
        return this;
    }

	@JsonProperty("riskFactor")
		public Double getRiskFactor() {
		return riskFactor;
	}

	// No range check; any Double, including a negative value or NaN, is stored as given.
	@JsonProperty("riskFactor")
		public void setRiskFactor(Double riskFactor) {
		this.riskFactor = riskFactor;
	}

     public Site withRiskFactor(Double riskFactor) {
        this.riskFactor = riskFactor;
        return this;
    }

	@JsonProperty("scanTemplateKey")
		public String getScanTemplateKey() {
		return scanTemplateKey;
	}

	@JsonProperty("scanTemplateKey")
		public void setScanTemplateKey(String scanTemplateKey) {
		this.scanTemplateKey = scanTemplateKey;
	}

     public Site withScanTemplateKey(String scanTemplateKey) {
        this.scanTemplateKey = scanTemplateKey;
        return this;
    }

	@JsonProperty("scanSchedules")
		public Set<ScanSchedule> getScanSchedules() {
		// Returns the live set, not a copy: adding or removing entries through it changes this
		// Site and its hashCode.
		return scanSchedules;
	}

	@JsonProperty("scanSchedules")
		public void setScanSchedules(Set<ScanSchedule> scanSchedules) {
		// Keeps the caller's set itself, so later changes to it show up here; passing null drops
		// the default empty set, the getter then returns null and JSON output omits the field.
		this.scanSchedules = scanSchedules;
	}

     // Same reference-sharing rule as the setter, returning this for chaining.
     public Site withScanSchedules(Set<ScanSchedule> scanSchedules) {
        this.scanSchedules = scanSchedules;
        return this;
    }

	@JsonProperty("blackoutSchedules")
		public Set<BlackoutSchedule> getBlackoutSchedules() {
		return blackoutSchedules;
	}

	@JsonProperty("blackoutSchedules")
		public void setBlackoutSchedules(Set<BlackoutSchedule> blackoutSchedules) {
		// Stores the given reference as is; null replaces the initial empty set and removes the
		// field from JSON output.
		this.blackoutSchedules = blackoutSchedules;
	}

     public Site withBlackoutSchedules(Set<BlackoutSchedule> blackoutSchedules) {
        this.blackoutSchedules = blackoutSchedules;
        return this;
    }

	@JsonProperty("scanEngineKey")
		public String getScanEngineKey() {
		return scanEngineKey;
	}

	@JsonProperty("scanEngineKey")
		public void setScanEngineKey(String scanEngineKey) {
		this.scanEngineKey = scanEngineKey;
	}

     public Site withScanEngineKey(String scanEngineKey) {
        this.scanEngineKey = scanEngineKey;
        return this;
    }

    // Standard methods


       @Override
    public String toString() {
        // Lists every field by reflection, and each set prints its elements through their own
        // toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() { 
        // Each set contributes its own hashCode, which for a Set is the sum of its elements'
        // hashes, so the order of schedules does not affect the result.
        return new HashCodeBuilder().append(name).append(dynamic).append(autoEngineSelectionEnable)
                .append(riskFactor).append(scanTemplateKey).append(scanSchedules).append(blackoutSchedules)
                .append(scanEngineKey).toHashCode();    
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Rejects null and every object that is not a Site before the cast below.
        if ((other instanceof Site) == false) {
            return false;
        }
        Site rhs = ((Site) other); 
        // Set comparison ignores order, so schedules {A, B} and {B, A} count as equal even though
        // each LinkedHashSet iterates differently; riskFactor goes through Double.equals, under
        // which 0.0 and -0.0 differ while NaN equals NaN.
        return new EqualsBuilder().append(name, rhs.name).append(dynamic, rhs.dynamic)
                .append(autoEngineSelectionEnable, rhs.autoEngineSelectionEnable)
                .append(riskFactor, rhs.riskFactor).append(scanTemplateKey, rhs.scanTemplateKey)
                .append(scanSchedules, rhs.scanSchedules).append(blackoutSchedules, rhs.blackoutSchedules)
                .append(scanEngineKey, rhs.scanEngineKey).isEquals();
    }
}
