/*
 * Holds one row's worth of column values as a serializable bean. Each private field carries a
 * @Column annotation that gives its database column name and, for strings, a maximum length. Each
 * field is reached only through its plain getter and setter pair. Nothing here validates, copies
 * or derives values: callers fill the fields, and whatever reads the annotations decides how they
 * reach the database. The fields describe a source document by code, date, id, key and location,
 * along with store, zone and suppliercat ids, a sent date, a status flag, a remark, and the create
 * and last-update audit pairs.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Defines no equals or hashCode, so two instances holding the same recKey still compare unequal
 * under Object identity; match rows by recKey itself.
 */
public class EpbNcLog implements Serializable {

    /**
     * Fixed at 1L, so older serialized instances still load only while field types stay
     * compatible; changing the type of a field such as srcRecKey makes deserialization of old data
     * fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while srcRecKey is a BigInteger, so comparing them needs a
     * conversion: new BigDecimal(srcRecKey) keeps the value exactly, whereas recKey.toBigInteger()
     * drops any fraction, turning 105.7 into 105.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SENT_DATE")
    private Date sentDate;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * When comparing through BigDecimal, use compareTo rather than equals: new BigDecimal("105")
     * and new BigDecimal("105.0") compare as 0 but are not equal, because their scales differ.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * A boxed single char; null means no flag has been set, and unboxing that null into a char
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * STORE_ID2 allows 256 characters against 32 for STORE_ID; the setters store either value
     * without checking its length.
     */
    @Column(name = "STORE_ID2", length = 256)
    private String storeId2;

    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    @Column(name = "ZONE_ID2", length = 256)
    private String zoneId2;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Leaves every field null, recKey included.
     */
    public EpbNcLog() {
    }

    public EpbNcLog(BigDecimal recKey) {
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

    public String getRemark() {
        return remark;
    }

    /**
     * Accepts text of any length; the 2000-character limit declared for REMARK is not checked
     * here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSentDate() {
        return sentDate;
    }

    /**
     * Stores the caller's Date object itself, so a later setTime on that object changes this log's
     * sentDate as well.
     */
    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId2() {
        return zoneId2;
    }

    public void setZoneId2(String zoneId2) {
        this.zoneId2 = zoneId2;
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

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
