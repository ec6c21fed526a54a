/*
 * Holds one user account row: identity (USER_ID, NAME, NAME_LANG, ORG_ID), login fields (USER_PWD
 * and several password flags), mail settings, preferences such as TIMEZONE and CHAR_SET, and
 * creation and update audit columns. It is a serializable bean whose getters and setters only
 * store and return values, so no hashing, lookup, flag interpretation or length check happens
 * here. All fields start null unless the REC_KEY constructor is used.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * ORG_ID is limited to 8 characters, matching EpTax, EpTaxDtl and EpTerm.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * All flag fields are boxed Character, so a NULL column maps to null; code reading them must
     * handle null before unboxing, or a NullPointerException is thrown.
     */
    @Column(name = "ADMIN_FLG")
    private Character adminFlg;

    /**
     * AGENT_USER_ID has the same length, 32, as USER_ID, so it can hold any user id.
     */
    @Column(name = "AGENT_USER_ID", length = 32)
    private String agentUserId;

    /**
     * The column is spelt CHAR_SET here, while the language beans use CHARSET.
     */
    @Column(name = "CHAR_SET", length = 256)
    private String charSet;

    /**
     * EMAIL_ADDR allows 4000 characters, far more than the 256 for EMAIL_ADDR_CC, so it is the one
     * mail field sized for long text.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "EMAIL_ADDR_CC", length = 256)
    private String emailAddrCc;

    /**
     * Like every field here, EMAIL_PASSWORD is non-transient, so it is included when the object is
     * serialized.
     */
    @Column(name = "EMAIL_PASSWORD", length = 256)
    private String emailPassword;

    @Column(name = "EMAIL_USER_NAME", length = 256)
    private String emailUserName;

    @Column(name = "EPB_ID", length = 32)
    private String epbId;

    @Column(name = "LAYOUT_ADJUST_FLG")
    private Character layoutAdjustFlg;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PACK_ID", length = 32)
    private String packId;

    /**
     * PWD_FORCE_CHANGE and PWD_LOCK_FLG are stored as given; setting either changes only this
     * field.
     */
    @Column(name = "PWD_FORCE_CHANGE")
    private Character pwdForceChange;

    @Column(name = "PWD_LOCK_FLG")
    private Character pwdLockFlg;

    @Column(name = "ROCKEY_FLG")
    private Character rockeyFlg;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * TIMEZONE is free text up to 256 characters; nothing here checks it against known zone ids.
     */
    @Column(name = "TIMEZONE", length = 256)
    private String timezone;

    /**
     * USER_ID, like the create and update user id columns, is limited to 32 characters.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * getUserPwd returns USER_PWD exactly as it was set; this class does not hash, compare or
     * clear it.
     */
    @Column(name = "USER_PWD", length = 256)
    private String userPwd;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * NAME_LANG is a separate 256-character name column alongside the 512-character NAME, and this
     * class never keeps the two in step.
     */
    @Column(name = "NAME_LANG", length = 256)
    private String nameLang;

    /**
     * Both audit dates are java.util.Date references stored and returned without copying, so
     * changing a returned Date alters this object.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpUser() {
    }

    /**
     * Presets REC_KEY only; every other field, flags included, stays null.
     */
    public EpUser(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getAdminFlg() {
        return adminFlg;
    }

    public void setAdminFlg(Character adminFlg) {
        this.adminFlg = adminFlg;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmailAddrCc() {
        return emailAddrCc;
    }

    public void setEmailAddrCc(String emailAddrCc) {
        this.emailAddrCc = emailAddrCc;
    }

    public String getEmailPassword() {
        return emailPassword;
    }

    public void setEmailPassword(String emailPassword) {
        this.emailPassword = emailPassword;
    }

    public String getEmailUserName() {
        return emailUserName;
    }

    public void setEmailUserName(String emailUserName) {
        this.emailUserName = emailUserName;
    }

    public String getEpbId() {
        return epbId;
    }

    public void setEpbId(String epbId) {
        this.epbId = epbId;
    }

    public Character getLayoutAdjustFlg() {
        return layoutAdjustFlg;
    }

    public void setLayoutAdjustFlg(Character layoutAdjustFlg) {
        this.layoutAdjustFlg = layoutAdjustFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public Character getPwdForceChange() {
        return pwdForceChange;
    }

    public void setPwdForceChange(Character pwdForceChange) {
        this.pwdForceChange = pwdForceChange;
    }

    public Character getPwdLockFlg() {
        return pwdLockFlg;
    }

    public void setPwdLockFlg(Character pwdLockFlg) {
        this.pwdLockFlg = pwdLockFlg;
    }

    public Character getRockeyFlg() {
        return rockeyFlg;
    }

    public void setRockeyFlg(Character rockeyFlg) {
        this.rockeyFlg = rockeyFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
