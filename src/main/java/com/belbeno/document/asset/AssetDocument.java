/*
 * Wraps an asset, its assessments and a synopsis as the three top-level properties of a document
 * that also carries whatever BaseDocument holds. Each part has a Jackson-bound getter and setter
 * and a with method that returns this for chaining. All three start as null, so a part is left out
 * of the written JSON until it is set.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.belbeno.document.common.BaseDocument;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "asset",
    "assessments",
    "synopsis"
})
public class AssetDocument extends BaseDocument {

  @JsonProperty("asset")
  private Asset asset;
  @JsonProperty("assessments")
  private Assessments assessments;
  @JsonProperty("synopsis")
  private Synopsis synopsis;

  @JsonProperty("asset")
  public Asset getAsset() {
    return asset;
  }

  @JsonProperty("asset")
  public void setAsset(Asset asset) {
    this.asset = asset;
  }

  public AssetDocument withAsset(Asset asset) {
    this.asset = asset;
    return this;
  }

  @JsonProperty("assessments")
  public Assessments getAssessments() {
    return assessments;
  }

  @JsonProperty("assessments")
  public void setAssessments(Assessments assessments) {
    this.assessments = assessments;
  }

  public AssetDocument withAssessments(Assessments assessments) {
    this.assessments = assessments;
    return this;
  }

  @JsonProperty("synopsis")
  public Synopsis getSynopsis() {
    return synopsis;
  }

  @JsonProperty("synopsis")
  public void setSynopsis(Synopsis synopsis) {
    this.synopsis = synopsis;
  }

  public AssetDocument withSynopsis(Synopsis synopsis) {
    this.synopsis = synopsis;
    return this;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // appendSuper mixes in BaseDocument's hashCode first, so the result depends on that class's
    // state as well as on the three parts here.
    return new HashCodeBuilder().appendSuper(super.hashCode()).append(asset).append(assessments).append(synopsis).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof AssetDocument) == false) {
      return false;
    }
    AssetDocument rhs = ((AssetDocument) other);
    // Applies BaseDocument's equals to the same object before comparing the parts, so two
    // documents are equal only if that check also passes.
    return new EqualsBuilder().appendSuper(super.equals(other)).append(asset, rhs.asset).append(assessments, rhs.assessments).append(synopsis, rhs.synopsis).isEquals();
  }

}
