/*
 * Carries six string columns as a serializable bean with paired getters and setters; the
 * constructor leaves all of them null, and no method checks or combines them.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * Has no numeric key field and does not override equals or hashCode, so two instances with the
 * same strings are still unequal; they compare by identity.
 */
public class EpAppPackFav implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "PACK_ID", length = 32)
    private String packId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    public EpAppPackFav() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
