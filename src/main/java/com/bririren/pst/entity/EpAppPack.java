/*
 * Holds one application-pack row as a serializable bean. Each private field is tied by a JPA
 * @Column annotation to a column name, and string columns also carry a length. Fields are read and
 * written only through plain getters and setters. Nothing is computed, checked or defaulted here:
 * every field starts null, except the key when the one-argument constructor is used. The create
 * and last-update audit fields change only when their setters are called.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpAppPack implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps reading streams written before fields were added or
     * removed. Changing an existing field's type still makes older streams fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key is a BigDecimal, so equals also compares scale: new BigDecimal("5") and new
     * BigDecimal("5.0") are unequal under equals but equal under compareTo. Use compareTo when
     * matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The time stamp is kept as text of up to 64 characters, not as a Date. The setter does not
     * check the length, so only the database sees that limit.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * A one-character flag held in a wrapper, so it may be null; unboxing a null value into a char
     * throws NullPointerException.
     */
    @Column(name = "APP_ENABLE")
    private Character appEnable;

    @Column(name = "APP_ID", length = 32)
    private String appId;

    @Column(name = "APP_NAME", length = 256)
    private String appName;

    @Column(name = "PACK_ID", length = 32)
    private String packId;

    @Column(name = "REF_APP_ID", length = 32)
    private String refAppId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * Date is mutable, and the setter keeps the caller's object while the getter hands the same
     * object back. A later change to that Date through any reference therefore shows up in this
     * bean.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpAppPack() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public EpAppPack(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getAppEnable() {
        return appEnable;
    }

    public void setAppEnable(Character appEnable) {
        this.appEnable = appEnable;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getRefAppId() {
        return refAppId;
    }

    public void setRefAppId(String refAppId) {
        this.refAppId = refAppId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
