/*
 * Holds one result record as a mutable bean that Jackson reads and writes as JSON, binding each
 * field to the property of the same name through the annotated getters and setters. Each with
 * method sets the same field as its setter and returns this, so a result can be built in one
 * chained expression. Null fields are left out of the output, and properties are written in the
 * order listed on the class. Equality and hashing use all seven fields, and the nested Status enum
 * converts between its constants and their strings in both directions for JSON.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belbeno.document.common.Identifiable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL drops null fields from the output, but the exception key set starts empty rather than
 * null, so it is written as an empty array unless a caller sets it to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "checkId",
    "assessmentId",
    "key",
    "proof",
    "firstFoundTimestamp",
    "vulnerabilityExceptionKeys",
    "status"
})
public class AssessmentResult implements Identifiable {

  @JsonProperty("checkId")
  private String checkId;
  @JsonProperty("assessmentId")
  private String assessmentId;
  @JsonProperty("key")
  private String key;
  @JsonProperty("proof")
  private String proof;
  @JsonProperty("firstFoundTimestamp")
  private Long firstFoundTimestamp;
  // Reading into a LinkedHashSet keeps the keys in the order the JSON array lists them and merges
  // repeated keys into one entry; the getter returns this same live set, so adding to it changes
  // this result.
  @JsonProperty("vulnerabilityExceptionKeys")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<String> vulnerabilityExceptionKeys = new LinkedHashSet<String>();
  @JsonProperty("status")
  private AssessmentResult.Status status;

  @JsonProperty("checkId")
  public String getCheckId() {
    return checkId;
  }

  @JsonProperty("checkId")
  public void setCheckId(String checkId) {
    this.checkId = checkId;
  }

  // Changes this object in place rather than copying it, so new
  // AssessmentResult().withCheckId(a).withStatus(Status.UNKNOWN) ends with one object that has
  // both fields set.
  public AssessmentResult withCheckId(String checkId) {
    this.checkId = checkId;
    return this;
  }

  @JsonProperty("assessmentId")
  public String getAssessmentId() {
    return assessmentId;
  }

  @JsonProperty("assessmentId")
  public void setAssessmentId(String assessmentId) {
    this.assessmentId = assessmentId;
  }

  public AssessmentResult withAssessmentId(String assessmentId) {
    this.assessmentId = assessmentId;
    return this;
  }

  @JsonProperty("key")
  public String getKey() {
    return key;
  }

  @JsonProperty("key")
  public void setKey(String key) {
    this.key = key;
  }

  public AssessmentResult withKey(String key) {
    this.key = key;
    return this;
  }

  @JsonProperty("proof")
  public String getProof() {
    return proof;
  }

  @JsonProperty("proof")
  public void setProof(String proof) {
    this.proof = proof;
  }

  public AssessmentResult withProof(String proof) {
    this.proof = proof;
    return this;
  }

  @JsonProperty("firstFoundTimestamp")
  public Long getFirstFoundTimestamp() {
    return firstFoundTimestamp;
  }

  @JsonProperty("firstFoundTimestamp")
  public void setFirstFoundTimestamp(Long firstFoundTimestamp) {
    this.firstFoundTimestamp = firstFoundTimestamp;
  }

  public AssessmentResult withFirstFoundTimestamp(Long firstFoundTimestamp) {
    this.firstFoundTimestamp = firstFoundTimestamp;
    return this;
  }

  @JsonProperty("vulnerabilityExceptionKeys")
  public Set<String> getVulnerabilityExceptionKeys() {
    return vulnerabilityExceptionKeys;
  }

  @JsonProperty("vulnerabilityExceptionKeys")
  public void setVulnerabilityExceptionKeys(Set<String> vulnerabilityExceptionKeys) {
    this.vulnerabilityExceptionKeys = vulnerabilityExceptionKeys;
  }

  // Stores the caller's set itself, not a copy, so later changes the caller makes to it show up
  // here and in equals and hashCode.
  public AssessmentResult withVulnerabilityExceptionKeys(Set<String> vulnerabilityExceptionKeys) {
    this.vulnerabilityExceptionKeys = vulnerabilityExceptionKeys;
    return this;
  }

  @JsonProperty("status")
  public AssessmentResult.Status getStatus() {
    return status;
  }

  @JsonProperty("status")
  public void setStatus(AssessmentResult.Status status) {
    this.status = status;
  }

  public AssessmentResult withStatus(AssessmentResult.Status status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // A change to any field changes this value, so a result altered after it is put in a
    // hash-based set or map is no longer found there; keep this field list the same as the one in
    // equals.
    return new HashCodeBuilder().append(checkId).append(assessmentId).append(key).append(proof).append(firstFoundTimestamp).append(vulnerabilityExceptionKeys).append(status).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate null check.
    if ((other instanceof AssessmentResult) == false) {
      return false;
    }
    AssessmentResult rhs = ((AssessmentResult) other);
    return new EqualsBuilder().append(checkId, rhs.checkId).append(assessmentId, rhs.assessmentId).append(key, rhs.key).append(proof, rhs.proof).append(firstFoundTimestamp, rhs.firstFoundTimestamp).append(vulnerabilityExceptionKeys, rhs.vulnerabilityExceptionKeys).append(status, rhs.status).isEquals();
  }

  public  enum Status {

    UNKNOWN("UNKNOWN"),
    NOT_VULNERABLE("NOT_VULNERABLE"),
    VULNERABLE_EXPL("VULNERABLE_EXPL"),
    VULNERABLE_VERS("VULNERABLE_VERS"),
    VULNERABLE_POTENTIAL("VULNERABLE_POTENTIAL"),
    SKIPPED_VERS("SKIPPED_VERS"),
    SKIPPED_DOS("SKIPPED_DOS"),
    UNEXPECTED_ERR("UNEXPECTED_ERR"),
    SKIPPED_DISABLED("SKIPPED_DISABLED"),
    NOT_VULN_DONT_STORE("NOT_VULN_DONT_STORE"),
    EXCEPTION_VULN_EXPL("EXCEPTION_VULN_EXPL"),
    EXCEPTION_VULN_VERS("EXCEPTION_VULN_VERS"),
    EXCEPTION_VULN_POTL("EXCEPTION_VULN_POTL"),
    OVERRIDDEN_VULN_VERS("OVERRIDDEN_VULN_VERS"),
    SUPERSEDED("SUPERSEDED");
    private final String value;
    /**
     * Filled once by the static block below, which runs after all constants exist; after that,
     * only fromValue reads it.
     */
    private static Map<String, AssessmentResult.Status> constants = new HashMap<String, AssessmentResult.Status>();

    static {
      for (AssessmentResult.Status c: values()) {
        constants.put(c.value, c);
      }
    }

    private Status(String value) {
      this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
      return this.value;
    }

    /**
     * Jackson calls this when reading a status. The lookup is exact and case sensitive:
     * "SUPERSEDED" returns SUPERSEDED, while "superseded", an unlisted name or null finds nothing
     * and throws IllegalArgumentException, so reading the enclosing JSON fails.
     */
    @JsonCreator
    public static AssessmentResult.Status fromValue(String value) {
      AssessmentResult.Status constant = constants.get(value);
      if (constant == null) {
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }

  }

}
