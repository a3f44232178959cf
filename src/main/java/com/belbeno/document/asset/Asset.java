/*
 * Describes one asset as a mutable bean that Jackson reads and writes as JSON, with an annotated
 * getter, a setter and a chaining with method for every property. Each set-valued property starts
 * as an empty LinkedHashSet and is read back as one, so it keeps the JSON array order. The
 * single-object properties, the endpoint map and the creation time start as null and are left out
 * of the output until set. Equality, hashing and toString cover all fourteen fields.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belbeno.document.common.Identifiable;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This list sets the order of keys in the written JSON whatever the field order is; a property
 * added to the class but not listed here is written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "alternateAddresses",
    "primaryAddress",
    "hostnames",
    "host",
    "osFingerprints",
    "uniqueIds",
    "attributes",
    "users",
    "groups",
    "databases",
    "files",
    "software",
    "endpoints",
    "creationTime"
})
public class Asset implements Identifiable {

  // Every set field is read as a LinkedHashSet, which keeps the JSON order and merges entries that
  // the element type's equals treats as equal; because each starts empty, an asset built in code
  // writes [] for every set it never fills.
  @JsonProperty("alternateAddresses")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Address> alternateAddresses = new LinkedHashSet<Address>();
  // Null until set and omitted from the output while null; PrimaryAddress is a separate type from
  // the Address elements in alternateAddresses.
  @JsonProperty("primaryAddress")
  private PrimaryAddress primaryAddress;
  @JsonProperty("hostnames")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Hostname> hostnames = new LinkedHashSet<Hostname>();
  @JsonProperty("host")
  private Host host;
  @JsonProperty("osFingerprints")
  private OsFingerprints osFingerprints;
  @JsonProperty("uniqueIds")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<UniqueId> uniqueIds = new LinkedHashSet<UniqueId>();
  @JsonProperty("attributes")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Attribute> attributes = new LinkedHashSet<Attribute>();
  @JsonProperty("users")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<User> users = new LinkedHashSet<User>();
  @JsonProperty("groups")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Group> groups = new LinkedHashSet<Group>();
  @JsonProperty("databases")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Database> databases = new LinkedHashSet<Database>();
  // File resolves to a type in this package, not java.io.File, because java.io is not imported
  // here.
  @JsonProperty("files")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<File> files = new LinkedHashSet<File>();
  @JsonProperty("software")
  @JsonDeserialize(as = LinkedHashSet.class)
  private Set<Software> software = new LinkedHashSet<Software>();
  // Starts as null, so getEndpoints returns null on a new asset until a map is set; the keys are
  // Endpoint objects, so their equals and hashCode decide which details a lookup finds.
  @JsonProperty("endpoints")
  private Map<Endpoint, EndpointDetails> endpoints;
  // A boxed Long lets an unset time stay null and be omitted from the output instead of being
  // written as 0.
  @JsonProperty("creationTime")
  private Long creationTime;

  @JsonProperty("alternateAddresses")
  public Set<Address> getAlternateAddresses() {
    return alternateAddresses;
  }

  @JsonProperty("alternateAddresses")
  public void setAlternateAddresses(Set<Address> alternateAddresses) {
    // Stores the given set as is; passing null makes the getter return null and removes the
    // property from the written JSON.
    this.alternateAddresses = alternateAddresses;
  }

  public Asset withAlternateAddresses(Set<Address> alternateAddresses) {
    this.alternateAddresses = alternateAddresses;
    return this;
  }

  @JsonProperty("primaryAddress")
  public PrimaryAddress getPrimaryAddress() {
    return primaryAddress;
  }

  @JsonProperty("primaryAddress")
  public void setPrimaryAddress(PrimaryAddress primaryAddress) {
    this.primaryAddress = primaryAddress;
  }

  public Asset withPrimaryAddress(PrimaryAddress primaryAddress) {
    this.primaryAddress = primaryAddress;
    return this;
  }

  @JsonProperty("hostnames")
  public Set<Hostname> getHostnames() {
    return hostnames;
  }

  @JsonProperty("hostnames")
  public void setHostnames(Set<Hostname> hostnames) {
    this.hostnames = hostnames;
  }

  public Asset withHostnames(Set<Hostname> hostnames) {
    this.hostnames = hostnames;
    return this;
  }

  @JsonProperty("host")
  public Host getHost() {
    return host;
  }

  @JsonProperty("host")
  public void setHost(Host host) {
    this.host = host;
  }

  public Asset withHost(Host host) {
    this.host = host;
    return this;
  }

  @JsonProperty("osFingerprints")
  public OsFingerprints getOsFingerprints() {
    return osFingerprints;
  }

  @JsonProperty("osFingerprints")
  public void setOsFingerprints(OsFingerprints osFingerprints) {
    this.osFingerprints = osFingerprints;
  }

  public Asset withOsFingerprints(OsFingerprints osFingerprints) {
    this.osFingerprints = osFingerprints;
    return this;
  }

  @JsonProperty("uniqueIds")
  public Set<UniqueId> getUniqueIds() {
    return uniqueIds;
  }

  @JsonProperty("uniqueIds")
  public void setUniqueIds(Set<UniqueId> uniqueIds) {
    this.uniqueIds = uniqueIds;
  }

  public Asset withUniqueIds(Set<UniqueId> uniqueIds) {
    this.uniqueIds = uniqueIds;
    return this;
  }

  @JsonProperty("attributes")
  public Set<Attribute> getAttributes() {
    return attributes;
  }

  @JsonProperty("attributes")
  public void setAttributes(Set<Attribute> attributes) {
    this.attributes = attributes;
  }

  public Asset withAttributes(Set<Attribute> attributes) {
    this.attributes = attributes;
    return this;
  }

  @JsonProperty("users")
  public Set<User> getUsers() {
    return users;
  }

  @JsonProperty("users")
  public void setUsers(Set<User> users) {
    this.users = users;
  }

  public Asset withUsers(Set<User> users) {
    this.users = users;
    return this;
  }

  @JsonProperty("groups")
  public Set<Group> getGroups() {
    return groups;
  }

  @JsonProperty("groups")
  public void setGroups(Set<Group> groups) {
    this.groups = groups;
  }

  public Asset withGroups(Set<Group> groups) {
    this.groups = groups;
    return this;
  }

  @JsonProperty("databases")
  public Set<Database> getDatabases() {
    return databases;
  }

  @JsonProperty("databases")
  public void setDatabases(Set<Database> databases) {
    this.databases = databases;
  }

  public Asset withDatabases(Set<Database> databases) {
    this.databases = databases;
    return this;
  }

  @JsonProperty("files")
  public Set<File> getFiles() {
    return files;
  }

  @JsonProperty("files")
  public void setFiles(Set<File> files) {
    this.files = files;
  }

  public Asset withFiles(Set<File> files) {
    this.files = files;
    return this;
  }

  @JsonProperty("software")
  public Set<Software> getSoftware() {
    return software;
  }

  @JsonProperty("software")
  public void setSoftware(Set<Software> software) {
    this.software = software;
  }

  public Asset withSoftware(Set<Software> software) {
    this.software = software;
    return this;
  }

  @JsonProperty("endpoints")
  public Map<Endpoint, EndpointDetails> getEndpoints() {
    return endpoints;
  }

  @JsonProperty("endpoints")
  public void setEndpoints(Map<Endpoint, EndpointDetails> endpoints) {
    this.endpoints = endpoints;
  }

  // Like every with method here, this changes the asset in place and returns the same object, not
  // a copy.
  public Asset withEndpoints(Map<Endpoint, EndpointDetails> endpoints) {
    this.endpoints = endpoints;
    return this;
  }

  @JsonProperty("creationTime")
  public Long getCreationTime() {
    return creationTime;
  }

  @JsonProperty("creationTime")
  public void setCreationTime(Long creationTime) {
    this.creationTime = creationTime;
  }

  public Asset withCreationTime(Long creationTime) {
    this.creationTime = creationTime;
    return this;
  }

  @Override
  public String toString() {
    // reflectionToString prints every field by calling toString on each nested object and
    // collection, so the output grows with the size of the whole asset.
    return ToStringBuilder.reflectionToString(this);
  }

  @Override
  public int hashCode() {
    // Hashes every collection by content, so this walks all nested elements; changing any field
    // after the asset is stored in a hash-based collection changes this value and the asset is no
    // longer found there.
    return new HashCodeBuilder().append(alternateAddresses).append(primaryAddress).append(hostnames).append(host).append(osFingerprints).append(uniqueIds).append(attributes).append(users).append(groups).append(databases).append(files).append(software).append(endpoints).append(creationTime).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Asset) == false) {
      return false;
    }
    Asset rhs = ((Asset) other);
    // Compares the same fourteen fields as hashCode; set fields compare by content regardless of
    // order, while the endpoint map compares by its keys and values.
    return new EqualsBuilder().append(alternateAddresses, rhs.alternateAddresses).append(primaryAddress, rhs.primaryAddress).append(hostnames, rhs.hostnames).append(host, rhs.host).append(osFingerprints, rhs.osFingerprints).append(uniqueIds, rhs.uniqueIds).append(attributes, rhs.attributes).append(users, rhs.users).append(groups, rhs.groups).append(databases, rhs.databases).append(files, rhs.files).append(software, rhs.software).append(endpoints, rhs.endpoints).append(creationTime, rhs.creationTime).isEquals();
  }

}
