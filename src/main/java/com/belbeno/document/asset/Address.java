/*
 * Holds a single IP string, set by chained with-calls or by the JSON reader through the setter,
 * and compares and hashes by that string alone.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One IP address of an asset. A null ip is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ip"
})
public class Address {

  @JsonProperty("ip")
  private String ip;

  @JsonProperty("ip")
  public String getIp() {
    return ip;
  }

  @JsonProperty("ip")
  public void setIp(String ip) {
    this.ip = ip;
  }

  // Returns this, so calls chain on the same object. On a PrimaryAddress, the static type returned
  // is still Address.
  public Address withIp(String ip) {
    this.ip = ip;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(ip).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Because the test is instanceof, a PrimaryAddress and a plain Address with the same ip are
    // equal, and a null other gives false.
    if ((other instanceof Address) == false) {
      return false;
    }
    Address rhs = ((Address) other);
    // EqualsBuilder compares null-safely, so two addresses with a null ip are equal.
    return new EqualsBuilder().append(ip, rhs.ip).isEquals();
  }

}
