/*
 * Holds one row of six String columns, covering location, role and user identifiers, two display
 * names and a combined key, each matched by its @Column name. The getters and setters pass values
 * through unchanged. No field is marked @Id and equals comes from Object, so two instances are
 * equal only when they are the same object.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class LocRoleView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * No length is given for this column. The setter stores whatever string it receives, and
     * nothing here builds it from locId, roleId or userId.
     */
    @Column(name = "COMBINED_KEY")
    private String combinedKey;
    @Column(name = "LOC_NAME", length = 256)
    private String locName;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "ROLE_NAME")
    private String roleName;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Every field starts null until its setter runs.
     */
    public LocRoleView() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getCombinedKey() {
        return combinedKey;
    }

    public void setCombinedKey(String combinedKey) {
        this.combinedKey = combinedKey;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
