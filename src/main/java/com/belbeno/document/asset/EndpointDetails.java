/*
 * Holds the per-service details of an endpoint as a Jackson-mapped bean: a service name plus six
 * ordered sets of nested records, namely configuration attributes, services, users, groups,
 * databases and web apps. Jackson reads and writes the properties through the annotated getters
 * and setters, in the order listed in the annotation. The with-methods make the same assignments
 * but return this, so calls can be chained. Equality, hashing and toString all walk every field,
 * so two instances match when their name and set contents match.
 */
package com.belbeno.document.asset;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Null properties are left out of the JSON. The six sets start empty rather than null, so a fresh
 * instance writes them as empty arrays and drops only serviceName until it is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "serviceName",
        "configurations",
        "services",
        "users",
        "groups",
        "databases",
        "webApps"
    })
    public class EndpointDetails {

        @JsonProperty("serviceName")
        private String serviceName;
        // Jackson fills this as a LinkedHashSet, keeping the array order of the input. Elements
        // that are equal by their own equals collapse, so a JSON array of three items with two
        // equal ones yields a set of two.
        @JsonProperty("configurations")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<Attribute> configurations = new LinkedHashSet<Attribute>();
        @JsonProperty("services")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<Service> services = new LinkedHashSet<Service>();
        @JsonProperty("users")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<User> users = new LinkedHashSet<User>();
        @JsonProperty("groups")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<Group> groups = new LinkedHashSet<Group>();
        @JsonProperty("databases")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<Database> databases = new LinkedHashSet<Database>();
        @JsonProperty("webApps")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<WebApp> webApps = new LinkedHashSet<WebApp>();

        @JsonProperty("serviceName")
        public String getServiceName() {
            return serviceName;
        }

        @JsonProperty("serviceName")
        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        // Assigns in place and returns the same object, so calls can be chained; no new instance
        // is made.
        public EndpointDetails withServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        @JsonProperty("configurations")
        public Set<Attribute> getConfigurations() {
            return configurations;
        }

        @JsonProperty("configurations")
        public void setConfigurations(Set<Attribute> configurations) {
            // Stores the caller's set itself, so later changes to that set show up here. Passing
            // null makes the property vanish from the output and compare equal only to another
            // null.
            this.configurations = configurations;
        }

        public EndpointDetails withConfigurations(Set<Attribute> configurations) {
            this.configurations = configurations;
            return this;
        }

        @JsonProperty("services")
        public Set<Service> getServices() {
            return services;
        }

        @JsonProperty("services")
        public void setServices(Set<Service> services) {
            this.services = services;
        }

        public EndpointDetails withServices(Set<Service> services) {
            this.services = services;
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

        public EndpointDetails withUsers(Set<User> users) {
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

        public EndpointDetails withGroups(Set<Group> groups) {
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

        public EndpointDetails withDatabases(Set<Database> databases) {
            this.databases = databases;
            return this;
        }

        @JsonProperty("webApps")
        public Set<WebApp> getWebApps() {
            return webApps;
        }

        @JsonProperty("webApps")
        public void setWebApps(Set<WebApp> webApps) {
            this.webApps = webApps;
        }

        public EndpointDetails withWebApps(Set<WebApp> webApps) {
            this.webApps = webApps;
            return this;
        }

        @Override
        public String toString() {
            return ToStringBuilder.reflectionToString(this);
        }

        @Override
        public int hashCode() {
            // A set's hash code is the sum of its element hashes, so element order inside a set
            // does not change this value. Mutating any field or set after the object is placed in
            // a hash-based collection changes the hash and can make the entry unreachable.
            return new HashCodeBuilder().append(serviceName).append(configurations).append(services).append(users).append(groups).append(databases).append(webApps).toHashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Also rejects null, since instanceof is false for null.
            if ((other instanceof EndpointDetails) == false) {
                return false;
            }
            EndpointDetails rhs = ((EndpointDetails) other);
            // Sets compare by contents, not order, so two instances whose sets hold the same
            // elements in a different order are equal, in line with hashCode.
            return new EqualsBuilder().append(serviceName, rhs.serviceName).append(configurations, rhs.configurations).append(services, rhs.services).append(users, rhs.users).append(groups, rhs.groups).append(databases, rhs.databases).append(webApps, rhs.webApps).isEquals();
        }

    }
