/*
 * Describes one web application for JSON mapping: a virtual host name, a web root and an ordered
 * set of pages. Accessors and chaining with-methods read and write the same three fields, and
 * equals, hashCode and toString cover all of them, so two apps match only when the host, root and
 * page contents all agree.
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
 * The two strings are omitted from the JSON while they are null. The page set starts empty and is
 * therefore written as an empty array unless it is replaced with null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "virtualHost",
        "webRoot",
        "webPages"
    })
    public class WebApp {

        @JsonProperty("virtualHost")
        private String virtualHost;
        @JsonProperty("webRoot")
        private String webRoot;
        // Jackson builds a LinkedHashSet here, preserving page order from the input and merging
        // pages that are equal by WebPage's equals.
        @JsonProperty("webPages")
        @JsonDeserialize(as = java.util.LinkedHashSet.class)
        private Set<WebPage> webPages = new LinkedHashSet<WebPage>();

        @JsonProperty("virtualHost")
        public String getVirtualHost() {
            return virtualHost;
        }

        @JsonProperty("virtualHost")
        public void setVirtualHost(String virtualHost) {
            this.virtualHost = virtualHost;
        }

        public WebApp withVirtualHost(String virtualHost) {
            this.virtualHost = virtualHost;
            return this;
        }

        @JsonProperty("webRoot")
        public String getWebRoot() {
            return webRoot;
        }

        @JsonProperty("webRoot")
        public void setWebRoot(String webRoot) {
            this.webRoot = webRoot;
        }

        public WebApp withWebRoot(String webRoot) {
            this.webRoot = webRoot;
            return this;
        }

        @JsonProperty("webPages")
        public Set<WebPage> getWebPages() {
            return webPages;
        }

        @JsonProperty("webPages")
        public void setWebPages(Set<WebPage> webPages) {
            // Keeps the caller's set itself, so edits made through either reference are shared by
            // both.
            this.webPages = webPages;
        }

        public WebApp withWebPages(Set<WebPage> webPages) {
            this.webPages = webPages;
            return this;
        }

        @Override
        public String toString() {
            return ToStringBuilder.reflectionToString(this);
        }

        @Override
        public int hashCode() {
            // The page set's hash does not depend on order, so reordering pages leaves the value
            // unchanged.
            return new HashCodeBuilder().append(virtualHost).append(webRoot).append(webPages).toHashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if ((other instanceof WebApp) == false) {
                return false;
            }
            WebApp rhs = ((WebApp) other);
            // Page sets match by contents regardless of order; null strings match only null.
            return new EqualsBuilder().append(virtualHost, rhs.virtualHost).append(webRoot, rhs.webRoot).append(webPages, rhs.webPages).isEquals();
        }

    }
