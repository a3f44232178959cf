/*
 * Summarizes one asset for JSON exchange: its primary address and hostname, risk scores,
 * vulnerability, malware and exploit counts, assessment flags, where the data came from, and
 * several timestamps. Every field is a nullable wrapper or reference that starts null. With
 * NON_NULL inclusion, a freshly built object serializes to an empty JSON object, and each property
 * appears only once it is assigned. Callers fill it either through setters or by chaining the
 * with-methods, which mutate and return the same instance. Equality and hashing cover all
 * seventeen fields, so any difference, including null against a value, makes two summaries
 * unequal.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.belbeno.document.common.Identifiable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The listed order fixes how properties appear in the written JSON. A property not named here is
 * written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "primaryAddress",
    "primaryHostname",
    "riskScore",
    "rawRiskScore",
    "moderateVulnerabilityCount",
    "severeVulnerabilityCount",
    "criticalVulnerabilityCount",
    "malwareCount",
    "exploitCount",
    "vulnerabilityAssessment",
    "policyAssessment",
    "origin",
    "originId",
    "eventTimestamp",
    "scanStartTime",
    "scanEndTime",
    "lastAssessedForVulnerabilities"
})
public class Synopsis
        implements Identifiable {

    @JsonProperty("primaryAddress")
    private Address primaryAddress;
    @JsonProperty("primaryHostname")
    private String primaryHostname;
    // Double wrappers let an absent score stay null and out of the JSON, instead of being written
    // as 0.0.
    @JsonProperty("riskScore")
    private Double riskScore;
    @JsonProperty("rawRiskScore")
    private Double rawRiskScore;
    // The counts are Long wrappers, so null (not reported, omitted from the JSON) stays distinct
    // from 0 (reported as none, written as 0).
    @JsonProperty("moderateVulnerabilityCount")
    private Long moderateVulnerabilityCount;
    @JsonProperty("severeVulnerabilityCount")
    private Long severeVulnerabilityCount;
    @JsonProperty("criticalVulnerabilityCount")
    private Long criticalVulnerabilityCount;
    @JsonProperty("malwareCount")
    private Long malwareCount;
    @JsonProperty("exploitCount")
    private Long exploitCount;
    // Boolean wrappers give three states: true, false, and null, which is left out of the output.
    @JsonProperty("vulnerabilityAssessment")
    private Boolean vulnerabilityAssessment;
    @JsonProperty("policyAssessment")
    private Boolean policyAssessment;
    @JsonProperty("origin")
    private String origin;
    @JsonProperty("originId")
    private String originId;
    // The four time fields are stored exactly as given, with no check of unit or of order between
    // them.
    @JsonProperty("eventTimestamp")
    private Long eventTimestamp;
    @JsonProperty("scanStartTime")
    private Long scanStartTime;
    @JsonProperty("scanEndTime")
    private Long scanEndTime;
    @JsonProperty("lastAssessedForVulnerabilities")
    private Long lastAssessedForVulnerabilities;

    @JsonProperty("primaryAddress")
    public Address getPrimaryAddress() {
        return primaryAddress;
    }

    @JsonProperty("primaryAddress")
    public void setPrimaryAddress(Address primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    // Like every with-method here, this assigns in place and returns this, so a summary can be
    // built in one chained expression, for example new
    // Synopsis().withPrimaryHostname(h).withRiskScore(s).
    public Synopsis withPrimaryAddress(Address primaryAddress) {
        this.primaryAddress = primaryAddress;
        return this;
    }

    @JsonProperty("primaryHostname")
    public String getPrimaryHostname() {
        return primaryHostname;
    }

    @JsonProperty("primaryHostname")
    public void setPrimaryHostname(String primaryHostname) {
        this.primaryHostname = primaryHostname;
    }

    public Synopsis withPrimaryHostname(String primaryHostname) {
        this.primaryHostname = primaryHostname;
        return this;
    }

    @JsonProperty("riskScore")
    public Double getRiskScore() {
        return riskScore;
    }

    @JsonProperty("riskScore")
    public void setRiskScore(Double riskScore) {
        // Stores the value unchanged; no range is applied, so any Double, including negative ones,
        // is kept as given.
        this.riskScore = riskScore;
    }

    public Synopsis withRiskScore(Double riskScore) {
        this.riskScore = riskScore;
        return this;
    }

    @JsonProperty("rawRiskScore")
    public Double getRawRiskScore() {
        return rawRiskScore;
    }

    @JsonProperty("rawRiskScore")
    public void setRawRiskScore(Double rawRiskScore) {
        this.rawRiskScore = rawRiskScore;
    }

    public Synopsis withRawRiskScore(Double rawRiskScore) {
        this.rawRiskScore = rawRiskScore;
        return this;
    }

    @JsonProperty("moderateVulnerabilityCount")
    public Long getModerateVulnerabilityCount() {
        return moderateVulnerabilityCount;
    }

    @JsonProperty("moderateVulnerabilityCount")
    public void setModerateVulnerabilityCount(Long moderateVulnerabilityCount) {
        this.moderateVulnerabilityCount = moderateVulnerabilityCount;
    }

    public Synopsis withModerateVulnerabilityCount(Long moderateVulnerabilityCount) {
        // Each count is stored as given; nothing here sums the moderate, severe and critical
        // counts or keeps them in step with one another.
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

    @JsonProperty("malwareCount")
    public Long getMalwareCount() {
        return malwareCount;
    }

    @JsonProperty("malwareCount")
    public void setMalwareCount(Long malwareCount) {
        this.malwareCount = malwareCount;
    }

    public Synopsis withMalwareCount(Long malwareCount) {
        this.malwareCount = malwareCount;
        return this;
    }

    @JsonProperty("exploitCount")
    public Long getExploitCount() {
        return exploitCount;
    }

    @JsonProperty("exploitCount")
    public void setExploitCount(Long exploitCount) {
        this.exploitCount = exploitCount;
    }

    public Synopsis withExploitCount(Long exploitCount) {
        this.exploitCount = exploitCount;
        return this;
    }

    @JsonProperty("vulnerabilityAssessment")
    public Boolean getVulnerabilityAssessment() {
        return vulnerabilityAssessment;
    }

    @JsonProperty("vulnerabilityAssessment")
    public void setVulnerabilityAssessment(Boolean vulnerabilityAssessment) {
        this.vulnerabilityAssessment = vulnerabilityAssessment;
    }

    public Synopsis withVulnerabilityAssessment(Boolean vulnerabilityAssessment) {
        this.vulnerabilityAssessment = vulnerabilityAssessment;
        return this;
    }

    @JsonProperty("policyAssessment")
    public Boolean getPolicyAssessment() {
        return policyAssessment;
    }

    @JsonProperty("policyAssessment")
    public void setPolicyAssessment(Boolean policyAssessment) {
        this.policyAssessment = policyAssessment;
    }

    public Synopsis withPolicyAssessment(Boolean policyAssessment) {
        this.policyAssessment = policyAssessment;
        return this;
    }

    @JsonProperty("origin")
    public String getOrigin() {
        return origin;
    }

    @JsonProperty("origin")
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Synopsis withOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    @JsonProperty("originId")
    public String getOriginId() {
        return originId;
    }

    @JsonProperty("originId")
    public void setOriginId(String originId) {
        // Set independently of origin; nothing in this class requires the two to be filled
        // together.
        this.originId = originId;
    }

    public Synopsis withOriginId(String originId) {
        this.originId = originId;
        return this;
    }

    @JsonProperty("eventTimestamp")
    public Long getEventTimestamp() {
        return eventTimestamp;
    }

    @JsonProperty("eventTimestamp")
    public void setEventTimestamp(Long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public Synopsis withEventTimestamp(Long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
        return this;
    }

    @JsonProperty("scanStartTime")
    public Long getScanStartTime() {
        return scanStartTime;
    }

    @JsonProperty("scanStartTime")
    public void setScanStartTime(Long scanStartTime) {
        this.scanStartTime = scanStartTime;
    }

    public Synopsis withScanStartTime(Long scanStartTime) {
        this.scanStartTime = scanStartTime;
        return this;
    }

    @JsonProperty("scanEndTime")
    public Long getScanEndTime() {
        return scanEndTime;
    }

    @JsonProperty("scanEndTime")
    public void setScanEndTime(Long scanEndTime) {
        this.scanEndTime = scanEndTime;
    }

    public Synopsis withScanEndTime(Long scanEndTime) {
        this.scanEndTime = scanEndTime;
        return this;
    }

    @JsonProperty("lastAssessedForVulnerabilities")
    public Long getLastAssessedForVulnerabilities() {
        return lastAssessedForVulnerabilities;
    }

    @JsonProperty("lastAssessedForVulnerabilities")
    public void setLastAssessedForVulnerabilities(Long lastAssessedForVulnerabilities) {
        this.lastAssessedForVulnerabilities = lastAssessedForVulnerabilities;
    }

    public Synopsis withLastAssessedForVulnerabilities(Long lastAssessedForVulnerabilities) {
        this.lastAssessedForVulnerabilities = lastAssessedForVulnerabilities;
        return this;
    }

    @Override
    public String toString() {
        // Reflection-based output lists every field, nulls included, so it can show more than the
        // JSON form, which leaves nulls out.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Fields are appended in declaration order, the same fields equals compares, so equal
        // objects hash equally. Changing any field afterwards changes the hash, which matters if
        // the object sits in a HashSet or serves as a HashMap key.
        return new HashCodeBuilder().append(primaryAddress).append(primaryHostname).append(riskScore).append(rawRiskScore).append(moderateVulnerabilityCount).append(severeVulnerabilityCount).append(criticalVulnerabilityCount).append(malwareCount).append(exploitCount).append(vulnerabilityAssessment).append(policyAssessment).append(origin).append(originId).append(eventTimestamp).append(scanStartTime).append(scanEndTime).append(lastAssessedForVulnerabilities).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails this test and yields false.
        if ((other instanceof Synopsis) == false) {
            return false;
        }
        Synopsis rhs = ((Synopsis) other);
        // Wrapped numbers compare with their own equals, so Double.NaN matches NaN while 0.0 and
        // -0.0 do not, and a count of 5 differs from a null count.
        return new EqualsBuilder().append(primaryAddress, rhs.primaryAddress).append(primaryHostname, rhs.primaryHostname).append(riskScore, rhs.riskScore).append(rawRiskScore, rhs.rawRiskScore).append(moderateVulnerabilityCount, rhs.moderateVulnerabilityCount).append(severeVulnerabilityCount, rhs.severeVulnerabilityCount).append(criticalVulnerabilityCount, rhs.criticalVulnerabilityCount).append(malwareCount, rhs.malwareCount).append(exploitCount, rhs.exploitCount).append(vulnerabilityAssessment, rhs.vulnerabilityAssessment).append(policyAssessment, rhs.policyAssessment).append(origin, rhs.origin).append(originId, rhs.originId).append(eventTimestamp, rhs.eventTimestamp).append(scanStartTime, rhs.scanStartTime).append(scanEndTime, rhs.scanEndTime).append(lastAssessedForVulnerabilities, rhs.lastAssessedForVulnerabilities).isEquals();
    }

}
