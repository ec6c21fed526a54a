/*
 * Models one row of PURPBCHG_MAS as a mutable bean whose private fields are bound to columns by
 * the names given in their @Column annotations. Getters and setters only read and write the
 * fields, and nothing in the class checks lengths, ranges or nulls. A new instance has every field
 * null, except recKey when the BigDecimal constructor is used.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURPBCHG_MAS.
 */
@Table(name = "PURPBCHG_MAS")
public class PurpbchgMas implements Serializable {

    /**
     * Key of the row as BigDecimal; the one-argument constructor is the only constructor that sets
     * it.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values on String columns give the column width for schema generation; the setters
     * do not enforce them, so an orgId longer than 8 characters, for example, is passed on to the
     * database unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * statusFlg and pbPriority are single boxed Characters; a null means the value was never set,
     * and unboxing one to char would then throw NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 256)
    private String appCode;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * locLimit keeps whatever scale the BigDecimal it is given has, and BigDecimal.equals treats
     * 1.0 and 1.00 as different, so compare limits with compareTo.
     */
    @Column(name = "LOC_LIMIT")
    private BigDecimal locLimit;
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * The Date fields are mutable objects shared with callers, because the getters and setters
     * store and return the reference itself.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * timeStamp is stored as a String of up to 64 characters rather than a Date, so no date
     * parsing or formatting happens for it here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public PurpbchgMas() {
    }

    public PurpbchgMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigDecimal getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(BigDecimal locLimit) {
        this.locLimit = locLimit;
    }

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
