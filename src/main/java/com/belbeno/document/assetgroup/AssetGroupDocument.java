/*
 * A Jackson-mapped bean that extends BaseDocument and holds an asset group's name, description,
 * search criteria, counts, risk score and the keys of its member assets. Each field has a getter,
 * a setter and a fluent with-method, and the Jackson annotations tie all three to the same JSON
 * name. Serialization drops null fields and writes the remaining ones in a fixed order. equals and
 * hashCode combine the BaseDocument result with every field of this class.
 */
package com.belbeno.document.assetgroup;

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
 * NON_NULL omits any field left null, so a document with only a name serializes to that name plus
 * assetKeys, which starts as an empty set rather than null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "name", "description", "dynamic", "searchCriteria", "assetCount", "riskScore", "vulnerabilityModerateCount", "vulnerabilitySevereCount", "vulnerabilityCriticalCount", "assetKeys" })
public class AssetGroupDocument extends BaseDocument {

    @JsonProperty("name")
    private String name;

    @JsonProperty("description")
    private String description;

    // Boxed Boolean, so it can be true, false or absent; when null it is left out of the JSON
    // entirely instead of being written as false.
    @JsonProperty("dynamic")
    private Boolean dynamic;

    @JsonProperty("searchCriteria")
    private String searchCriteria;

    @JsonProperty("assetCount")
    private Long assetCount;

    @JsonProperty("riskScore")
    private Double riskScore;

    @JsonProperty("vulnerabilityModerateCount")
    private Long vulnerabilityModerateCount;

    @JsonProperty("vulnerabilitySevereCount")
    private Long vulnerabilitySevereCount;

    @JsonProperty("vulnerabilityCriticalCount")
    private Long vulnerabilityCriticalCount;

    // Deserializing into a LinkedHashSet keeps the JSON array order and drops repeats, so
    // ["a","b","a"] becomes [a, b].
    @JsonProperty("assetKeys")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> assetKeys = new LinkedHashSet<>();

    @JsonProperty("name")
    public String getName( ) {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    // Every with-method changes this instance and returns it instead of a copy, so a chain such as
    // withName(n).withRiskScore(r) fills in one object.
    public AssetGroupDocument withName(String name) {
        this.name = name;
        return this;
    }

    @JsonProperty("description")
    public String getDescription( ) {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    public AssetGroupDocument withDescription(String description) {
        this.description = description;
        return this;
    }

    @JsonProperty("dynamic")
    public Boolean getDynamic( ) {
        return dynamic;
    }

    @JsonProperty("dynamic")
    public void setDynamic(Boolean dynamic) {
        this.dynamic = dynamic;
    }

    public AssetGroupDocument withDynamic(Boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    @JsonProperty("searchCriteria")
    public String getSearchCriteria( ) {
        return searchCriteria;
    }

    @JsonProperty("searchCriteria")
    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public AssetGroupDocument withSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
        return this;
    }

    @JsonProperty("assetCount")
    public Long getAssetCount( ) {
        return assetCount;
    }

    @JsonProperty("assetCount")
    public void setAssetCount(Long assetCount) {
        this.assetCount = assetCount;
    }

    public AssetGroupDocument withAssetCount(Long assetCount) {
        this.assetCount = assetCount;
        return this;
    }

    @JsonProperty("riskScore")
    public Double getRiskScore( ) {
        return riskScore;
    }

    @JsonProperty("riskScore")
    public void setRiskScore(Double riskScore) {
        this.riskScore = riskScore;
    }

    public AssetGroupDocument withRiskScore(Double riskScore) {
        this.riskScore = riskScore;
        return this;
    }

    @JsonProperty("vulnerabilityModerateCount")
    public Long getVulnerabilityModerateCount( ) {
        return vulnerabilityModerateCount;
    }

    @JsonProperty("vulnerabilityModerateCount")
    public void setVulnerabilityModerateCount(Long vulnerabilityModerateCount) {
        this.vulnerabilityModerateCount = vulnerabilityModerateCount;
    }

    public AssetGroupDocument withVulnerabilityModerateCount(Long vulnerabilityModerateCount) {
        this.vulnerabilityModerateCount = vulnerabilityModerateCount;
        return this;
    }

    @JsonProperty("vulnerabilitySevereCount")
    public Long getVulnerabilitySevereCount( ) {
        return vulnerabilitySevereCount;
    }

    @JsonProperty("vulnerabilitySevereCount")
    public void setVulnerabilitySevereCount(Long vulnerabilitySevereCount) {
        this.vulnerabilitySevereCount = vulnerabilitySevereCount;
    }

    public AssetGroupDocument withVulnerabilitySevereCount(Long vulnerabilitySevereCount) {
        this.vulnerabilitySevereCount = vulnerabilitySevereCount;
        return this;
    }

    @JsonProperty("vulnerabilityCriticalCount")
    public Long getVulnerabilityCriticalCount( ) {
        return vulnerabilityCriticalCount;
    }

    @JsonProperty("vulnerabilityCriticalCount")
    public void setVulnerabilityCriticalCount(Long vulnerabilityCriticalCount) {
        this.vulnerabilityCriticalCount = vulnerabilityCriticalCount;
    }

    public AssetGroupDocument withVulnerabilityCriticalCount(Long vulnerabilityCriticalCount) {
        this.vulnerabilityCriticalCount = vulnerabilityCriticalCount;
        return this;
    }

    @JsonProperty("assetKeys")
    public Set<String> getAssetKeys( ) {
        // This hands back the stored set itself, so adding or removing keys through it changes the
        // document and its hashCode.
        return assetKeys;
    }

    @JsonProperty("assetKeys")
    public void setAssetKeys(Set<String> assetKeys) {
        // The set passed in is stored as given. A null value is accepted and is then dropped from
        // the JSON.
        this.assetKeys = assetKeys;
    }

    public AssetGroupDocument withAssetKeys(Set<String> assetKeys) {
        this.assetKeys = assetKeys;
        return this;
    }

    @Override
    public String toString() {
        // Reflection builds the string from the object's fields, so a field added later is
        // included without any change here.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // This hashes the same fields as equals, together with the superclass hash, so two equal
        // documents always produce the same hash. Changing a field after the object has been put
        // in a hash-based collection leaves it in the wrong bucket.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(name).append(description).append(dynamic).append(searchCriteria).append(assetCount).append(riskScore).append(vulnerabilityModerateCount).append(vulnerabilitySevereCount).append(vulnerabilityCriticalCount).append(assetKeys).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also lets subclasses through and turns null into false before the cast below.
        if (!(other instanceof AssetGroupDocument)) {
            return false;
        }
        AssetGroupDocument rhs = ((AssetGroupDocument) other);
        // The superclass check is combined with every field, so two documents match only if
        // BaseDocument considers them equal and all ten fields match. Nulls count as equal to each
        // other, and assetKeys is compared as a set, so order does not matter.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(name, rhs.name).append(description, rhs.description).append(dynamic, rhs.dynamic).append(searchCriteria, rhs.searchCriteria).append(assetCount, rhs.assetCount).append(riskScore, rhs.riskScore).append(vulnerabilityModerateCount, rhs.vulnerabilityModerateCount).append(vulnerabilitySevereCount, rhs.vulnerabilitySevereCount).append(vulnerabilityCriticalCount, rhs.vulnerabilityCriticalCount).append(assetKeys, rhs.assetKeys).isEquals();
    }

}
