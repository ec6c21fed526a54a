/*
 * Holds one header row for a close document: org, location and shop ids, a document date and id, a
 * fiscal period and year, posting keys, a status flag and audit fields. Each column is a plain
 * field with a getter and setter, and no value is derived from another. Creation and update stamps
 * are written only when a caller sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so instance identity decides equality even when two
 * headers share a recKey.
 */
public class Invclosemas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * docDate, createDate and lastupdate are mutable Date objects stored and returned by
     * reference, so code that changes a returned Date changes this header.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * fperiod and fyear are Short, so arithmetic promotes them to int; fyear + 1 must be cast back
     * with (short) before setFyear, and the range stops at 32767. Both are boxed and start null,
     * so unboxing an unset period throws NullPointerException.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    /**
     * invPostKey is a String of up to 256 characters while vouPostKey is a BigInteger; the two
     * posting keys cannot be compared without converting one of them.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "TYPE", length = 32)
    private String type;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * statusFlg is a boxed Character that starts null; unboxing it before a value is set throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Nothing here fills createDate or lastupdate automatically; they are null until their setters
     * run.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Invclosemas() {
    }

    /**
     * Sets only recKey; period, year, dates and ids stay null until set.
     */
    public Invclosemas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    /**
     * Returns the stored Date itself, so a caller's setTime changes this header's document date.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * May return null; unboxing it to a short for a comparison throws NullPointerException.
     */
    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the BigInteger as set; BigInteger is immutable, so sharing the returned value cannot
     * change this header.
     */
    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date object, not a copy.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
