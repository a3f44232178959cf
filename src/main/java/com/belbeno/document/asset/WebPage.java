/*
 * Holds the path of one web page, set by withPath or by the JSON reader, and compares and hashes
 * by that path alone.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One page of a web app. A null path is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "path"
})
public class WebPage {

  @JsonProperty("path")
  private String path;

  @JsonProperty("path")
  public String getPath() {
    return path;
  }

  @JsonProperty("path")
  public void setPath(String path) {
    this.path = path;
  }

  // Returns this so calls chain. It changes the object in place.
  public WebPage withPath(String path) {
    this.path = path;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Hashes the path only, matching equals. A set of pages keeps one entry per path, and two null
    // paths count as equal.
    return new HashCodeBuilder().append(path).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof WebPage) == false) {
      return false;
    }
    WebPage rhs = ((WebPage) other);
    return new EqualsBuilder().append(path, rhs.path).isEquals();
  }

}
