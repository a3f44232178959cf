/*
 * Role is a Jackson-mapped bean that wraps a single RoleName and reads and writes it as the JSON
 * property "roleName". RoleName is written to JSON as its string value through toString. JSON
 * strings are turned back into constants by fromValue, which looks them up in a static map filled
 * when the enum is initialised. Two Roles count as equal, and hash the same, exactly when their
 * roleName matches.
 */
package com.belbeno.document.user;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.belbeno.document.common.Identifiable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Because of NON_NULL, a Role whose roleName is null is written as an empty JSON object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "roleName"
})
public class Role implements Identifiable {

    @JsonProperty("roleName")
    private Role.RoleName roleName;

    @JsonProperty("roleName")
    public Role.RoleName getRoleName() {
        return roleName;
    }

    @JsonProperty("roleName")
    public void setRoleName(Role.RoleName roleName) {
        this.roleName = roleName;
    }

    // This fluent setter changes this instance and returns it, so every holder of the same Role
    // sees the new name.
    public Role withRoleName(Role.RoleName roleName) {
        this.roleName = roleName;
        return this;
    }

    @Override
    public String toString() {
        // The reflection-based output includes roleName, which prints through RoleName.toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash is built only from roleName, matching equals; a null roleName still gives a
        // fixed hash.
        return new HashCodeBuilder().append(roleName).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; subclasses of Role
        // pass this check.
        if ((other instanceof Role) == false) {
            return false;
        }
        Role rhs = ((Role) other);
        // EqualsBuilder treats two null roleNames as equal, so two empty Roles are equal.
        return new EqualsBuilder().append(roleName, rhs.roleName).isEquals();
    }

    public enum RoleName {

        ALL_PRIVILEGES("ALL_PRIVILEGES"),
        MANAGE_REPORTS("MANAGE_REPORTS"),
        CONFIGURE_GLOBAL_SETTINGS("CONFIGURE_GLOBAL_SETTINGS"),
        MANAGE_SITES("MANAGE_SITES"),
        MANAGE_TAGS("MANAGE_TAGS"),
        MANAGE_STATIC_ASSET_GROUPS("MANAGE_STATIC_ASSET_GROUPS"),
        MANAGE_SCAN_TEMPLATES("MANAGE_SCAN_TEMPLATES"),
        MANAGE_REPORT_TEMPLATES("MANAGE_REPORT_TEMPLATES"),
        MANAGE_SCAN_ENGINES("MANAGE_SCAN_ENGINES"),
        SUBMIT_VULN_EXCEPTIONS("SUBMIT_VULN_EXCEPTIONS"),
        APPROVE_VULN_EXCEPTIONS("APPROVE_VULN_EXCEPTIONS"),
        DELETE_VULN_EXCEPTIONS("DELETE_VULN_EXCEPTIONS"),
        CREATE_TICKETS("CREATE_TICKETS"),
        CLOSE_TICKETS("CLOSE_TICKETS"),
        ASSIGN_TICKET_ASSIGNEE("ASSIGN_TICKET_ASSIGNEE"),
        ADD_USERS_TO_SITE("ADD_USERS_TO_SITE"),
        ADD_USERS_TO_GROUP("ADD_USERS_TO_GROUP"),
        GENERATE_RESTRICTED_REPORTS("GENERATE_RESTRICTED_REPORTS"),
        ADD_USERS_TO_REPORT("ADD_USERS_TO_REPORT"),
        MANAGE_DYNAMIC_ASSET_GROUPS("MANAGE_DYNAMIC_ASSET_GROUPS"),
        MANAGE_POLICIES("MANAGE_POLICIES"),
        VIEW_SITE("VIEW_SITE"),
        VIEW_ASSET_GROUP("VIEW_ASSET_GROUP"),
        CONFIGURE_ASSET_GROUP("CONFIGURE_ASSET_GROUP"),
        CONFIGURE_SITE_SETTINGS("CONFIGURE_SITE_SETTINGS"),
        DELETE_ASSETS("DELETE_ASSETS"),
        CONFIGURE_SITE_TARGETS("CONFIGURE_SITE_TARGETS"),
        CONFIGURE_SITE_SCAN_ENGINE("CONFIGURE_SITE_SCAN_ENGINE"),
        CONFIGURE_SITE_SCAN_TEMPLATE("CONFIGURE_SITE_SCAN_TEMPLATE"),
        CONFIGURE_SITE_SCAN_CREDENTIALS("CONFIGURE_SITE_SCAN_CREDENTIALS"),
        CONFIGURE_SITE_SCAN_ALERTS("CONFIGURE_SITE_SCAN_ALERTS"),
        SCHEDULE_SITE_SCANS("SCHEDULE_SITE_SCANS"),
        SCAN_SITE("SCAN_SITE");
        private final String value;
        /**
         * Maps each wire string to its constant; each value is distinct, so no entry overwrites
         * another.
         */
        private static Map<String, Role.RoleName> constants = new HashMap<String, Role.RoleName>();

        static {
            // The static block runs after all constants are constructed, so values() is complete
            // here.
            for (Role.RoleName c: values()) {
                constants.put(c.value, c);
            }
        }

        private RoleName(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            // Jackson writes this value, so SCAN_SITE becomes "SCAN_SITE".
            return this.value;
        }

        @JsonCreator
        public static Role.RoleName fromValue(String value) {
            // The lookup is exact and case-sensitive. "scan_site" or a null argument finds no
            // entry and ends in IllegalArgumentException.
            Role.RoleName constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
