/*
 * Holds one record's column values as a serializable bean, with JPA @Column annotations naming
 * each column and its maximum length. Values go in and out only through the getter and setter
 * pairs, which copy nothing and check nothing. Besides the record's own data, it carries create
 * and last-update user and date fields for auditing.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class SamplermasView implements Serializable {

    /**
     * Fixed at 1L; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps the numeric key exact, with no floating-point rounding.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values only describe the column; no setter enforces them, so a nine-character org
     * id is stored as given and only the database can reject it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Character rather than char, so a null column value stays null instead of failing to unbox.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    /**
     * Despite its name this is a string of up to 64 characters, not a Date, and nothing here
     * parses or sets it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * No-argument constructor for JPA and bean tools; every field starts as null.
     */
    public SamplermasView() {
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

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference; later changes to that object show up here too.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * BigDecimal, so a count such as 2 and 2.00 are both possible and compare unequal with equals.
     */
    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * Like the other Date getters, this hands out the live field, not a copy.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
