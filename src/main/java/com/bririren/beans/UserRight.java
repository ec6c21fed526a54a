/*
 * Holds one combination of location, application, role, store and user identifiers as plain
 * strings mapped by @Column. equals and hashCode are not overridden, so two instances with
 * identical values are still distinct in a HashSet. Deduplication must compare the fields.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class UserRight implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * appCode and appId are stored separately. Nothing here keeps them consistent with each other.
     */
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public UserRight() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
