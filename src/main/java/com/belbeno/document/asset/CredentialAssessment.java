/*
 * Pairs a port number with a status string, built by chained with-calls or filled by the JSON
 * reader, and compares and hashes by both.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The outcome of trying credentials against one port of an asset. Null fields are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "port",
    "status"
})
public class CredentialAssessment {

  // A boxed Long, so an absent port stays null and is left out of the JSON instead of being
  // written as 0.
  @JsonProperty("port")
  private Long port;
  // A plain string, not an enum, so any status text is read back without being checked against a
  // fixed list.
  @JsonProperty("status")
  private String status;

  @JsonProperty("port")
  public Long getPort() {
    return port;
  }

  @JsonProperty("port")
  public void setPort(Long port) {
    this.port = port;
  }

  public CredentialAssessment withPort(Long port) {
    this.port = port;
    return this;
  }

  @JsonProperty("status")
  public String getStatus() {
    return status;
  }

  @JsonProperty("status")
  public void setStatus(String status) {
    this.status = status;
  }

  public CredentialAssessment withStatus(String status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Port and status together decide the hash, as in equals. The same port with two different
    // statuses therefore counts as two entries in a Set.
    return new HashCodeBuilder().append(port).append(status).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof CredentialAssessment) == false) {
      return false;
    }
    CredentialAssessment rhs = ((CredentialAssessment) other);
    return new EqualsBuilder().append(port, rhs.port).append(status, rhs.status).isEquals();
  }

}
