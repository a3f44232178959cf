/*
 * Holds a protocol and a port, compares and hashes by both, and serves as the map key for an
 * asset's endpoints and their vulnerabilities. The nested Protocol enum writes its value string
 * and reads it back through fromValue. fromValue uses a lookup table that is filled once, when the
 * enum class loads.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A protocol and port on which an asset answers. Maps keyed by it are written with
 * "protocol:port" field names by NexposeDomainObjectMapper. Null fields are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "protocol",
    "port"
})
public class Endpoint {

  @JsonProperty("protocol")
  private Endpoint.Protocol protocol;
  // A boxed Long, so a missing port stays null. Two endpoints that both lack a port and share a
  // protocol are equal.
  @JsonProperty("port")
  private Long port;

  @JsonProperty("protocol")
  public Endpoint.Protocol getProtocol() {
    return protocol;
  }

  @JsonProperty("protocol")
  public void setProtocol(Endpoint.Protocol protocol) {
    this.protocol = protocol;
  }

  public Endpoint withProtocol(Endpoint.Protocol protocol) {
    this.protocol = protocol;
    return this;
  }

  @JsonProperty("port")
  public Long getPort() {
    return port;
  }

  @JsonProperty("port")
  public void setPort(Long port) {
    this.port = port;
  }

  public Endpoint withPort(Long port) {
    this.port = port;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  // The hash depends on protocol and port. An endpoint already used as a HashMap key must not be
  // changed through its setters or with-calls, or the map can no longer find it.
  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(protocol).append(port).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Endpoint) == false) {
      return false;
    }
    Endpoint rhs = ((Endpoint) other);
    return new EqualsBuilder().append(protocol, rhs.protocol).append(port, rhs.port).isEquals();
  }

  public enum Protocol {

    TCP("TCP"),
    UDP("UDP");
    private final String value;
    /**
     * The static block fills this from each constant's value, so "TCP" maps to TCP. Only fromValue
     * reads it.
     */
    private static Map<String, Endpoint.Protocol> constants = new HashMap<String, Endpoint.Protocol>();

    static {
      for (Endpoint.Protocol c: values()) {
        constants.put(c.value, c);
      }
    }

    private Protocol(String value) {
      this.value = value;
    }

    /**
     * Marked as the JSON value, so a protocol is written as its value string, for example "UDP",
     * and not as a JSON object.
     */
    @Override
    @JsonValue
    public String toString() {
      return this.value;
    }

    /**
     * Reads a protocol, here and in Endpoint map keys. The lookup is exact and case-sensitive, and
     * an unknown value or null throws IllegalArgumentException.
     */
    @JsonCreator
    public static Endpoint.Protocol fromValue(String value) {
      Endpoint.Protocol constant = constants.get(value);
      if (constant == null) {
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }

  }

}
