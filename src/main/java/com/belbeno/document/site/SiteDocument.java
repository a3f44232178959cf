/*
 * Wraps one Site, its Synopsis and the set of asset UUID strings into a single document type that
 * extends BaseDocument. assetUuids starts as an empty LinkedHashSet and is read from JSON as one,
 * so repeated UUIDs collapse to a single entry while array order is kept. equals and hashCode
 * first fold in the superclass results and then compare the three fields declared here.
 */
package com.belbeno.document.site;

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
 * Defines the canonical format for documents managed by the Site Service
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "site",
    "synopsis",
    "assetUuids"
})
public class SiteDocument extends BaseDocument {


	/**
	 	 * 	A wrapper for Site-specific information from the Site Service and Nexpose.
   
    **/

    @JsonProperty("site")
    private Site site;

	/**
	 	 * 	Captures the most recent statistics for a Site
   
    **/

    @JsonProperty("synopsis")
    private Synopsis synopsis;

	/**
	 	 * 	The UUIDs of the Assets covered by the Site.
   
    **/

    @JsonProperty("assetUuids")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> assetUuids = new LinkedHashSet<String>();

    // Property accessors and modifiers
	@JsonProperty("site")
		public Site getSite() {
		return site;
	}

	@JsonProperty("site")
		public void setSite(Site site) {
		this.site = site;
	}

     public SiteDocument withSite(Site site) {
        this.site = site;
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

     public SiteDocument withSynopsis(Synopsis synopsis) {
        this.synopsis = synopsis;
        return this;
    }

	@JsonProperty("assetUuids")
		public Set<String> getAssetUuids() {
		// Returns the live set; changes made through it alter this document's equality and hash.
		return assetUuids;
	}

	@JsonProperty("assetUuids")
		public void setAssetUuids(Set<String> assetUuids) {
		// Stores the caller's set by reference; null removes the field from JSON output.
		this.assetUuids = assetUuids;
	}

     public SiteDocument withAssetUuids(Set<String> assetUuids) {
        this.assetUuids = assetUuids;
        return this;
    }

    // Standard methods


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() { 
        // Starts from super.hashCode(), so the result stays consistent with equals only while
        // BaseDocument keeps its own equals and hashCode in step.
        return new HashCodeBuilder().appendSuper(super.hashCode()).append(site).append(synopsis)
                .append(assetUuids).toHashCode();    
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SiteDocument) == false) {
            return false;
        }
        SiteDocument rhs = ((SiteDocument) other); 
        // If super.equals reports false, isEquals is false no matter how the site, synopsis and
        // UUID set compare.
        return new EqualsBuilder().appendSuper(super.equals(other)).append(site, rhs.site)
                .append(synopsis, rhs.synopsis).append(assetUuids, rhs.assetUuids).isEquals();
    }
}
