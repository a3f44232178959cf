/*
 * Holds one site scan schedule as a plain Jackson-bound value object: nine nullable wrapper
 * fields, each reached through an annotated getter and setter and through a fluent with method
 * that assigns the field and returns the same instance for chaining. Jackson leaves out any null
 * field when writing and emits the rest in the listed property order. Nothing validates values, so
 * nulls, zero or negative numbers and arbitrary strings are stored as given. equals and hashCode
 * compare all nine fields by value, which lets equal schedules collapse inside a set.
 */
package com.belbeno.document.site;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

 /**
 * Defines the schedule for automatic scanning of a Site.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "enabled",
    "forced",
    "startDateTimestamp",
    "timeZone",
    "frequency",
    "scheduleType",
    "duration",
    "continueScan",
    "scanTemplate"
})
public class ScanSchedule {


	/**
	 	 * 	Whether the schedule is enabled or not.
   
    **/

    @JsonProperty("enabled")
    private Boolean enabled;

	/**
	 	 * 	Whether the current running scan should be interrupted or not.
   
    **/

    @JsonProperty("forced")
    private Boolean forced;

	/**
	 	 * 	The Unix epoch timestamp, in seconds, of the first scheduled occurrence of the schedule.
   
    **/

    @JsonProperty("startDateTimestamp")
    private Long startDateTimestamp;

	/**
	 	 * 	A valid, case-sensitive value for the Java TimeZone.
   
    **/

    @JsonProperty("timeZone")
    private String timeZone;

	/**
	 	 * 	The number of days between one occurrence of the schedule and the next.
   
    **/

    @JsonProperty("frequency")
    private Long frequency;

	/**
	 	 * 	The type of the schedule. As this domain is externally supplied, we are unable to define an enumeration.
   
    **/

    @JsonProperty("scheduleType")
    private String scheduleType;

	/**
	 	 * 	The duration, in seconds, that the scan should last.
   
    **/

    @JsonProperty("duration")
    private Long duration;

    // Nullable flag; while null it is left out of the JSON entirely rather than written as false.
    @JsonProperty("continueScan")
    private Boolean continueScan;

	/**
	 	 * 	Refers to a custom scan template.
   
    **/

    @JsonProperty("scanTemplate")
    private String scanTemplate;

    // Property accessors and modifiers
	@JsonProperty("enabled")
		public Boolean getEnabled() {
		// Returns the wrapper, so an unset flag comes back as null; unboxing it straight into a
		// boolean throws NullPointerException.
		return enabled;
	}

	@JsonProperty("enabled")
		public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

     // Mutates this instance and returns it rather than a copy, so chained calls all act on one
     // object.
     public ScanSchedule withEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

	@JsonProperty("forced")
		public Boolean getForced() {
		return forced;
	}

	@JsonProperty("forced")
		public void setForced(Boolean forced) {
		this.forced = forced;
	}

     public ScanSchedule withForced(Boolean forced) {
        this.forced = forced;
        return this;
    }

	// The Long is passed through unchanged; no conversion between seconds and milliseconds happens
	// in this class.
	@JsonProperty("startDateTimestamp")
		public Long getStartDateTimestamp() {
		return startDateTimestamp;
	}

	@JsonProperty("startDateTimestamp")
		public void setStartDateTimestamp(Long startDateTimestamp) {
		this.startDateTimestamp = startDateTimestamp;
	}

     public ScanSchedule withStartDateTimestamp(Long startDateTimestamp) {
        this.startDateTimestamp = startDateTimestamp;
        return this;
    }

	@JsonProperty("timeZone")
		public String getTimeZone() {
		return timeZone;
	}

	// Any string is accepted; whether it names a real time zone is not checked here.
	@JsonProperty("timeZone")
		public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

     public ScanSchedule withTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

	@JsonProperty("frequency")
		public Long getFrequency() {
		return frequency;
	}

	// Zero or negative day counts are stored as given; nothing in this class rejects them.
	@JsonProperty("frequency")
		public void setFrequency(Long frequency) {
		this.frequency = frequency;
	}

     public ScanSchedule withFrequency(Long frequency) {
        this.frequency = frequency;
        return this;
    }

	@JsonProperty("scheduleType")
		public String getScheduleType() {
		return scheduleType;
	}

	@JsonProperty("scheduleType")
		public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

     public ScanSchedule withScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
        return this;
    }

	@JsonProperty("duration")
		public Long getDuration() {
		return duration;
	}

	@JsonProperty("duration")
		public void setDuration(Long duration) {
		this.duration = duration;
	}

     public ScanSchedule withDuration(Long duration) {
        this.duration = duration;
        return this;
    }

	@JsonProperty("continueScan")
		public Boolean getContinueScan() {
		return continueScan;
	}

	@JsonProperty("continueScan")
		public void setContinueScan(Boolean continueScan) {
		this.continueScan = continueScan;
	}

     public ScanSchedule withContinueScan(Boolean continueScan) {
        this.continueScan = continueScan;
        return this;
    }

	@JsonProperty("scanTemplate")
		public String getScanTemplate() {
		return scanTemplate;
	}

	@JsonProperty("scanTemplate")
		public void setScanTemplate(String scanTemplate) {
		this.scanTemplate = scanTemplate;
	}

     public ScanSchedule withScanTemplate(String scanTemplate) {
        this.scanTemplate = scanTemplate;
        return this;
    }

    // Standard methods


       @Override
    public String toString() {
        // Reads every field by reflection, nulls included, so the text shows unset values that
        // JSON output would omit.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() { 
        // Mixes all nine fields, nulls included, in the same order equals compares them; changing
        // any field after the schedule is placed in a hash-based set leaves it in the wrong
        // bucket, so contains and remove then miss it.
        return new HashCodeBuilder().append(enabled).append(forced).append(startDateTimestamp)
                .append(timeZone).append(frequency).append(scheduleType).append(duration)
                .append(continueScan).append(scanTemplate).toHashCode();    
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if ((other instanceof ScanSchedule) == false) {
            return false;
        }
        ScanSchedule rhs = ((ScanSchedule) other); 
        // Fields are compared with equals, so two Long values of 1000 match by value even though
        // they are distinct boxed objects; a field that is null on one side only makes the result
        // false.
        return new EqualsBuilder().append(enabled, rhs.enabled).append(forced, rhs.forced)
                .append(startDateTimestamp, rhs.startDateTimestamp).append(timeZone, rhs.timeZone)
                .append(frequency, rhs.frequency).append(scheduleType, rhs.scheduleType)
                .append(duration, rhs.duration).append(continueScan, rhs.continueScan)
                .append(scanTemplate, rhs.scanTemplate).isEquals();
    }
}
