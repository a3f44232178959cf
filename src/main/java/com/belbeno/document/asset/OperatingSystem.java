/*
 * Holds an operating system name, set by withName or by the JSON reader, and compares and hashes
 * by that name alone.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * An operating system that an asset's fingerprint matches. A null name is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name"
})
public class OperatingSystem {

  @JsonProperty("name")
  private String name;

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  // Returns this, so the object can be passed straight into a call, as in withBestFingerprint(new
  // OperatingSystem().withName(...)).
  public OperatingSystem withName(String name) {
    this.name = name;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Hashes the name only, as equals compares only the name. Two systems with null names are
    // equal and hash alike.
    return new HashCodeBuilder().append(name).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof OperatingSystem) == false) {
      return false;
    }
    OperatingSystem rhs = ((OperatingSystem) other);
    return new EqualsBuilder().append(name, rhs.name).isEquals();
  }

}
