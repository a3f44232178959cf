/*
 * Holds one scan record for JSON mapping with Jackson: template and site keys, status, asset and
 * per-severity vulnerability counts, a risk score, who started and stopped it, start and end
 * times, an active duration and the set of asset keys. Each property has an annotated getter and
 * setter that Jackson uses, plus a fluent with-method for building an instance in code. Equality
 * and hashing combine the superclass's result with every field here, and toString reflects over
 * the fields.
 */
package com.belbeno.document.scan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belbeno.document.common.BaseDocument;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL leaves null properties out of the output, so a freshly built document writes only the
 * properties that were set, plus assetKeys as an empty array because that field starts non-null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "scanTemplateKey",
    "siteKey",
    "scanStatus",
    "assetCount",
    "vulnerabilityCount",
    "moderateVulnerabilityCount",
    "severeVulnerabilityCount",
    "criticalVulnerabilityCount",
    "riskScore",
    "startedBy",
    "stoppedBy",
    "startTime",
    "endTime",
    "activeDuration",
    "assetKeys"
})
public class ScanDocument
    extends BaseDocument
{

    @JsonProperty("scanTemplateKey")
    private String scanTemplateKey;
    @JsonProperty("siteKey")
    private String siteKey;
    @JsonProperty("scanStatus")
    private String scanStatus;
    // Counts, score and times are boxed so that a value never set stays null and is dropped from
    // the JSON, rather than being written as 0.
    @JsonProperty("assetCount")
    private Long assetCount;
    @JsonProperty("vulnerabilityCount")
    private Long vulnerabilityCount;
    @JsonProperty("moderateVulnerabilityCount")
    private Long moderateVulnerabilityCount;
    @JsonProperty("severeVulnerabilityCount")
    private Long severeVulnerabilityCount;
    @JsonProperty("criticalVulnerabilityCount")
    private Long criticalVulnerabilityCount;
    @JsonProperty("riskScore")
    private Double riskScore;
    @JsonProperty("startedBy")
    private String startedBy;
    @JsonProperty("stoppedBy")
    private String stoppedBy;
    // Nothing here ties endTime to startTime, or activeDuration to their difference; each value is
    // stored exactly as the caller or the JSON gives it.
    @JsonProperty("startTime")
    private Long startTime;
    @JsonProperty("endTime")
    private Long endTime;
    @JsonProperty("activeDuration")
    private Long activeDuration;
    // Jackson builds a LinkedHashSet for this property, so keys keep the order of the JSON array
    // and a repeated key keeps only its first position. The initial empty set means a new instance
    // never returns null here until a setter or JSON null replaces it.
    @JsonProperty("assetKeys")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> assetKeys = new LinkedHashSet<>();

    @JsonProperty("scanTemplateKey")
    public String getScanTemplateKey() {
        return scanTemplateKey;
    }

    @JsonProperty("scanTemplateKey")
    public void setScanTemplateKey(String scanTemplateKey) {
        this.scanTemplateKey = scanTemplateKey;
    }

    // Each with-method changes this instance and returns it, not a copy, so a chain such as new
    // ScanDocument().withSiteKey(k).withScanStatus(s) fills in one object.
    public ScanDocument withScanTemplateKey(String scanTemplateKey) {
        this.scanTemplateKey = scanTemplateKey;
        return this;
    }

    @JsonProperty("siteKey")
    public String getSiteKey() {
        return siteKey;
    }

    @JsonProperty("siteKey")
    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }

    public ScanDocument withSiteKey(String siteKey) {
        this.siteKey = siteKey;
        return this;
    }

    @JsonProperty("scanStatus")
    public String getScanStatus() {
        return scanStatus;
    }

    @JsonProperty("scanStatus")
    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public ScanDocument withScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
        return this;
    }

    @JsonProperty("assetCount")
    public Long getAssetCount() {
        return assetCount;
    }

    @JsonProperty("assetCount")
    public void setAssetCount(Long assetCount) {
        this.assetCount = assetCount;
    }

    public ScanDocument withAssetCount(Long assetCount) {
        this.assetCount = assetCount;
        return this;
    }

    @JsonProperty("vulnerabilityCount")
    public Long getVulnerabilityCount() {
        return vulnerabilityCount;
    }

    @JsonProperty("vulnerabilityCount")
    public void setVulnerabilityCount(Long vulnerabilityCount) {
        this.vulnerabilityCount = vulnerabilityCount;
    }

    public ScanDocument withVulnerabilityCount(Long vulnerabilityCount) {
        this.vulnerabilityCount = vulnerabilityCount;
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

    public ScanDocument withModerateVulnerabilityCount(Long moderateVulnerabilityCount) {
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

    public ScanDocument withSevereVulnerabilityCount(Long severeVulnerabilityCount) {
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

    public ScanDocument withCriticalVulnerabilityCount(Long criticalVulnerabilityCount) {
        this.criticalVulnerabilityCount = criticalVulnerabilityCount;
        return this;
    }

    @JsonProperty("riskScore")
    public Double getRiskScore() {
        return riskScore;
    }

    @JsonProperty("riskScore")
    public void setRiskScore(Double riskScore) {
        this.riskScore = riskScore;
    }

    public ScanDocument withRiskScore(Double riskScore) {
        this.riskScore = riskScore;
        return this;
    }

    @JsonProperty("startedBy")
    public String getStartedBy() {
        return startedBy;
    }

    @JsonProperty("startedBy")
    public void setStartedBy(String startedBy) {
        this.startedBy = startedBy;
    }

    public ScanDocument withStartedBy(String startedBy) {
        this.startedBy = startedBy;
        return this;
    }

    @JsonProperty("stoppedBy")
    public String getStoppedBy() {
        return stoppedBy;
    }

    @JsonProperty("stoppedBy")
    public void setStoppedBy(String stoppedBy) {
        this.stoppedBy = stoppedBy;
    }

    public ScanDocument withStoppedBy(String stoppedBy) {
        this.stoppedBy = stoppedBy;
        return this;
    }

    @JsonProperty("startTime")
    public Long getStartTime() {
        return startTime;
    }

    @JsonProperty("startTime")
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public ScanDocument withStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    @JsonProperty("endTime")
    public Long getEndTime() {
        return endTime;
    }

    @JsonProperty("endTime")
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public ScanDocument withEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    @JsonProperty("activeDuration")
    public Long getActiveDuration() {
        return activeDuration;
    }

    @JsonProperty("activeDuration")
    public void setActiveDuration(Long activeDuration) {
        this.activeDuration = activeDuration;
    }

    public ScanDocument withActiveDuration(Long activeDuration) {
        this.activeDuration = activeDuration;
        return this;
    }

    @JsonProperty("assetKeys")
    public Set<String> getAssetKeys() {
        // Returns the live set, not a copy, so a caller adding keys changes this document and its
        // hash code.
        return assetKeys;
    }

    @JsonProperty("assetKeys")
    public void setAssetKeys(Set<String> assetKeys) {
        // Keeps the caller's set by reference, so later changes to that set show up here. A null
        // argument replaces the default empty set.
        this.assetKeys = assetKeys;
    }

    public ScanDocument withAssetKeys(Set<String> assetKeys) {
        // Like the setter, this stores the given set itself and accepts null.
        this.assetKeys = assetKeys;
        return this;
    }

    @Override
    public String toString() {
        // Reflection lists every field by name, including those inherited from the superclass, so
        // the output follows any field added later without edits here.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The superclass hash is mixed in first, and the fields follow in the same order equals
        // compares them, so equal documents hash alike. Since every field is mutable, changing one
        // while the document sits in a hash-based collection leaves it stored under its old hash.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(scanTemplateKey).append(siteKey).append(scanStatus).append(assetCount).append(vulnerabilityCount).append(moderateVulnerabilityCount).append(severeVulnerabilityCount).append(criticalVulnerabilityCount).append(riskScore).append(startedBy).append(stoppedBy).append(startTime).append(endTime).append(activeDuration).append(assetKeys).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails this test and returns false. A subclass instance passes it and is
        // then compared field by field.
        if ((other instanceof ScanDocument) == false) {
            return false;
        }
        ScanDocument rhs = ((ScanDocument) other);
        // The superclass result is checked first, and EqualsBuilder skips the remaining
        // comparisons once one differs. Each field is compared with its own equals: assetKeys as
        // sets, so two documents holding the same keys in different insertion orders are equal,
        // and riskScore through Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(scanTemplateKey, rhs.scanTemplateKey).append(siteKey, rhs.siteKey).append(scanStatus, rhs.scanStatus).append(assetCount, rhs.assetCount).append(vulnerabilityCount, rhs.vulnerabilityCount).append(moderateVulnerabilityCount, rhs.moderateVulnerabilityCount).append(severeVulnerabilityCount, rhs.severeVulnerabilityCount).append(criticalVulnerabilityCount, rhs.criticalVulnerabilityCount).append(riskScore, rhs.riskScore).append(startedBy, rhs.startedBy).append(stoppedBy, rhs.stoppedBy).append(startTime, rhs.startTime).append(endTime, rhs.endTime).append(activeDuration, rhs.activeDuration).append(assetKeys, rhs.assetKeys).isEquals();
    }

}
