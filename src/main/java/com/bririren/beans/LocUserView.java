/*
 * Holds one row pairing location and user columns, matched by @Column name, with getters and
 * setters that pass values through unchanged. recKey is the only numeric field, and loginFlg the
 * only single-character one. equals and hashCode come from Object, so equality is by reference,
 * even for two beans with the same recKey.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class LocUserView implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal, so 7 and 7.00 differ under equals, while compareTo treats them as the same key.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "LOC_NAME", length = 256)
    private String locName;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "USER_NAME")
    private String userName;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A nullable Character. Unboxing it before it is set throws NullPointerException, so compare
     * it with equals.
     */
    @Column(name = "LOGIN_FLG")
    private Character loginFlg;

    /**
     * All eight fields start null until their setters run.
     */
    public LocUserView() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getLoginFlg() {
        return loginFlg;
    }

    public void setLoginFlg(Character loginFlg) {
        this.loginFlg = loginFlg;
    }
}
