/*
 * Holds one identifier string, set by withId or by the JSON reader, and compares and hashes by
 * that string alone.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * An identifier that tells one asset from all others. A null id is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id"
})
public class UniqueId {

  @JsonProperty("id")
  private String id;

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }

  // Returns this so calls chain. The object is changed in place.
  public UniqueId withId(String id) {
    this.id = id;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Matches equals on id, so a set of unique ids keeps one entry per id string. Two ids left
    // null are equal.
    return new HashCodeBuilder().append(id).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof UniqueId) == false) {
      return false;
    }
    UniqueId rhs = ((UniqueId) other);
    return new EqualsBuilder().append(id, rhs.id).isEquals();
  }

}
