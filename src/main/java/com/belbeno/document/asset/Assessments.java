/*
 * Groups results into three collections that Jackson reads and writes as JSON: a list of
 * AssessmentResult objects, a map from Endpoint to lists of results, and a set of
 * CredentialAssessment objects. Getters return the live collections, and setters and with methods
 * store the caller's collection itself, so the caller and this object share one instance. Equality
 * and hashing compare all three collections by content.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belbeno.document.common.Identifiable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "assetVulnerabilities",
    "endpointVulnerabilities",
    "credentialAssessments"
})
public class Assessments implements Identifiable {

  // Unlike the sets in this package, a List keeps duplicates and order; it starts empty, so it is
  // written as [] rather than omitted.
  @JsonProperty("assetVulnerabilities")
  private List<AssessmentResult> assetVulnerabilities = new ArrayList<AssessmentResult>();
  // Unlike the other two fields, this map starts as null, so it is left out of the JSON until set,
  // and readers must check for null before using it.
  @JsonProperty("endpointVulnerabilities")
  private Map<Endpoint, List<AssessmentResult>> endpointVulnerabilities;
  // Read into a LinkedHashSet, so the JSON order is kept and entries that CredentialAssessment's
  // equals treats as the same collapse into one.
  @JsonProperty("credentialAssessments")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<CredentialAssessment> credentialAssessments = new LinkedHashSet<CredentialAssessment>();

  @JsonProperty("assetVulnerabilities")
  public List<AssessmentResult> getAssetVulnerabilities() {
    return assetVulnerabilities;
  }

  @JsonProperty("assetVulnerabilities")
  public void setAssetVulnerabilities(List<AssessmentResult> assetVulnerabilities) {
    this.assetVulnerabilities = assetVulnerabilities;
  }

  public Assessments withAssetVulnerabilities(List<AssessmentResult> assetVulnerabilities) {
    this.assetVulnerabilities = assetVulnerabilities;
    return this;
  }

  @JsonProperty("endpointVulnerabilities")
  public Map<Endpoint, List<AssessmentResult>> getEndpointVulnerabilities() {
    return endpointVulnerabilities;
  }

  @JsonProperty("endpointVulnerabilities")
  public void setEndpointVulnerabilities(Map<Endpoint, List<AssessmentResult>> endpointVulnerabilities) {
    this.endpointVulnerabilities = endpointVulnerabilities;
  }

  public Assessments withEndpointVulnerabilities(Map<Endpoint, List<AssessmentResult>> endpointVulnerabilities) {
    this.endpointVulnerabilities = endpointVulnerabilities;
    return this;
  }

  @JsonProperty("credentialAssessments")
  public Set<CredentialAssessment> getCredentialAssessments() {
    return credentialAssessments;
  }

  @JsonProperty("credentialAssessments")
  public void setCredentialAssessments(Set<CredentialAssessment> credentialAssessments) {
    this.credentialAssessments = credentialAssessments;
  }

  public Assessments withCredentialAssessments(Set<CredentialAssessment> credentialAssessments) {
    this.credentialAssessments = credentialAssessments;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // The list is hashed and compared in order, so two objects holding the same results in a
    // different order are not equal.
    return new HashCodeBuilder().append(assetVulnerabilities).append(endpointVulnerabilities).append(credentialAssessments).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Assessments) == false) {
      return false;
    }
    Assessments rhs = ((Assessments) other);
    return new EqualsBuilder().append(assetVulnerabilities, rhs.assetVulnerabilities).append(endpointVulnerabilities, rhs.endpointVulnerabilities).append(credentialAssessments, rhs.credentialAssessments).isEquals();
  }

}
