/*
 * Holds one tag record as a Jackson-mapped bean: a name, a search criteria string, a tag type, and
 * four ordered sets of UUID strings and tag attributes. Each property has a getter and setter
 * bound to the same JSON key, plus a with-method that assigns the value and returns this so calls
 * can be chained. Equality and hashing combine the BaseDocument result with all seven properties.
 * The nested TagType enum converts each constant to and from its JSON string.
 */
package com.belbeno.document.tag;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belbeno.document.common.BaseDocument;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL leaves out null properties only, so an empty set is still written as an empty array;
 * the property order list fixes the key order in the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "searchCriteria",
    "tagType",
    "assetGroupUuids",
    "assetUuids",
    "siteUuids",
    "tagAttributes"
})
public class TagDocument
    extends BaseDocument
{

    @JsonProperty("name")
    private String name;
    @JsonProperty("searchCriteria")
    private String searchCriteria;
    @JsonProperty("tagType")
    private TagType tagType;
    // The sets start empty rather than null, so callers can add to them right after construction.
    // Reading JSON into a LinkedHashSet keeps the array order, and repeated entries collapse into
    // one.
    @JsonProperty("assetGroupUuids")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> assetGroupUuids = new LinkedHashSet<String>();
    @JsonProperty("assetUuids")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> assetUuids = new LinkedHashSet<String>();
    @JsonProperty("siteUuids")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<String> siteUuids = new LinkedHashSet<String>();
    @JsonProperty("tagAttributes")
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<TagAttribute> tagAttributes = new LinkedHashSet<TagAttribute>();

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    // Returning this allows chains such as new
    // TagDocument().withName("a").withTagType(TagType.OWNER) to build a document in one
    // expression.
    public TagDocument withName(String name) {
        this.name = name;
        return this;
    }

    @JsonProperty("searchCriteria")
    public String getSearchCriteria() {
        return searchCriteria;
    }

    @JsonProperty("searchCriteria")
    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public TagDocument withSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
        return this;
    }

    @JsonProperty("tagType")
    public TagType getTagType() {
        return tagType;
    }

    @JsonProperty("tagType")
    public void setTagType(TagType tagType) {
        this.tagType = tagType;
    }

    public TagDocument withTagType(TagType tagType) {
        this.tagType = tagType;
        return this;
    }

    @JsonProperty("assetGroupUuids")
    public Set<String> getAssetGroupUuids() {
        return assetGroupUuids;
    }

    @JsonProperty("assetGroupUuids")
    public void setAssetGroupUuids(Set<String> assetGroupUuids) {
        // The caller's set is stored directly, not copied, so later changes to it show up in this
        // document. Passing null makes the property disappear from the JSON output.
        this.assetGroupUuids = assetGroupUuids;
    }

    public TagDocument withAssetGroupUuids(Set<String> assetGroupUuids) {
        this.assetGroupUuids = assetGroupUuids;
        return this;
    }

    @JsonProperty("assetUuids")
    public Set<String> getAssetUuids() {
        return assetUuids;
    }

    @JsonProperty("assetUuids")
    public void setAssetUuids(Set<String> assetUuids) {
        this.assetUuids = assetUuids;
    }

    public TagDocument withAssetUuids(Set<String> assetUuids) {
        this.assetUuids = assetUuids;
        return this;
    }

    @JsonProperty("siteUuids")
    public Set<String> getSiteUuids() {
        return siteUuids;
    }

    @JsonProperty("siteUuids")
    public void setSiteUuids(Set<String> siteUuids) {
        this.siteUuids = siteUuids;
    }

    public TagDocument withSiteUuids(Set<String> siteUuids) {
        this.siteUuids = siteUuids;
        return this;
    }

    @JsonProperty("tagAttributes")
    public Set<TagAttribute> getTagAttributes() {
        return tagAttributes;
    }

    @JsonProperty("tagAttributes")
    public void setTagAttributes(Set<TagAttribute> tagAttributes) {
        this.tagAttributes = tagAttributes;
    }

    public TagDocument withTagAttributes(Set<TagAttribute> tagAttributes) {
        this.tagAttributes = tagAttributes;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field of this object by reflection, so new fields appear without changing
        // this method.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The superclass hash is mixed in first so that it stays consistent with equals below. Set
        // hashes depend only on their contents, so two sets with the same elements in a different
        // order hash alike.
        return new HashCodeBuilder()
            .appendSuper(super.hashCode())
            .append(name)
            .append(searchCriteria)
            .append(tagType)
            .append(assetGroupUuids)
            .append(assetUuids)
            .append(siteUuids)
            .append(tagAttributes)
            .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; subclasses of
        // TagDocument pass this check.
        if ((other instanceof TagDocument) == false) {
            return false;
        }
        TagDocument rhs = ((TagDocument) other);
        // Comparisons stop being meaningful once super.equals fails, since every field must match
        // and BaseDocument must also report equality.
        return new EqualsBuilder()
            .appendSuper(super.equals(other))
            .append(name, rhs.name)
            .append(searchCriteria, rhs.searchCriteria)
            .append(tagType, rhs.tagType)
            .append(assetGroupUuids, rhs.assetGroupUuids)
            .append(assetUuids, rhs.assetUuids)
            .append(siteUuids, rhs.siteUuids)
            .append(tagAttributes, rhs.tagAttributes)
            .isEquals();
    }

    public static enum TagType {

        CUSTOM("CUSTOM"),
        LOCATION("LOCATION"),
        OWNER("OWNER"),
        CRITICALITY("CRITICALITY");
        private final String value;
        /**
         * The lookup table is filled once by the static block below, keyed by each constant's
         * string value.
         */
        private static Map<String, TagDocument.TagType> constants = new HashMap<String, TagDocument.TagType>();

        static {
            for (TagDocument.TagType c: values()) {
                constants.put(c.value, c);
            }
        }

        TagType(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            // @JsonValue makes Jackson write the value string, for example "LOCATION", instead of
            // the constant name.
            return this.value;
        }

        @JsonCreator
        public static TagDocument.TagType fromValue(String value) {
            // Jackson calls this through @JsonCreator when reading. The lookup is exact and
            // case-sensitive, so "location" or a null input finds nothing and throws
            // IllegalArgumentException carrying the given text.
            TagDocument.TagType constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
