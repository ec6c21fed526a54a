/*
 * Holds twenty-four column values as a serializable JavaBean with paired getters and setters. The
 * only constructor takes no arguments, so every value, the BigDecimal key included, arrives
 * through a setter. Four values are java.util.Date objects held by reference and the other
 * nineteen are Strings. The @Column lengths are declared metadata only; no method here checks
 * them, checks for null or relates one field to another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * A row of table HX_ACC: an account of the third-party service (the application server fills it).
 */
public class HxAcc implements Serializable {

    /**
     * Pinned to 1, so a field added later keeps older serialized instances readable, with the new
     * field null; an incompatible type change still makes reading throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No constructor takes the key, so a new instance has a null recKey until setRecKey runs;
     * BigDecimal equals() also compares scale, so 7 and 7.00 differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length 256 on this and most text columns is metadata for the mapping; the setter stores
     * a longer string unchanged, and what happens on write depends on the database column.
     */
    @Column(name = "HX_ACCTYPE", length = 256)
    private String hxAcctype;
    @Column(name = "HX_ACC_ID", length = 256)
    private String hxAccId;
    @Column(name = "HX_ACC_NAME", length = 256)
    private String hxAccName;
    @Column(name = "BUSINESS_ID", length = 256)
    private String businessId;
    @Column(name = "AGENT_ID", length = 256)
    private String agentId;
    @Column(name = "HX_STATUS", length = 256)
    private String hxStatus;
    @Column(name = "DOC_TYPE", length = 256)
    private String docType;
    /**
     * Declared with length 64, narrower than the 256 used by most other text fields here.
     */
    @Column(name = "DOC_NO", length = 64)
    private String docNo;
    /**
     * No method compares this date with any other, so an expiry date earlier than CREATE_DATE is
     * accepted as given.
     */
    @Column(name = "DOC_EXPIRE_DATE")
    private Date docExpireDate;
    @Column(name = "PIC_NAME", length = 256)
    private String picName;
    /**
     * Phone values are plain Strings, so leading zeros and punctuation are kept exactly as set.
     */
    @Column(name = "PIC_FIX_PHONE", length = 256)
    private String picFixPhone;
    @Column(name = "PIC_MOBILE_PHONE", length = 256)
    private String picMobilePhone;
    @Column(name = "PIC_ADDR", length = 256)
    private String picAddr;
    @Column(name = "PIC_DOC_TYPE", length = 256)
    private String picDocType;
    /**
     * Declared with length 64, the same as DOC_NO, and stored as given.
     */
    @Column(name = "PIC_DOC_NO", length = 64)
    private String picDocNo;
    /**
     * Held by reference like the other Date fields.
     */
    @Column(name = "PIC_DOC_EXPIRE_DATE")
    private Date picDocExpireDate;
    @Column(name = "CONTRACT_NO", length = 64)
    private String contractNo;
    @Column(name = "REMARK1", length = 256)
    private String remark1;
    /**
     * Free text of declared length 256, the same as REMARK1.
     */
    @Column(name = "REMARK2", length = 256)
    private String remark2;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * No method relates this value to createDate, so it may be set earlier, later or left null.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Every field starts null, so a caller that reads a getter before the matching setter gets
     * null.
     */
    public HxAcc() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHxAcctype() {
        return hxAcctype;
    }

    public void setHxAcctype(String hxAcctype) {
        this.hxAcctype = hxAcctype;
    }

    public String getHxAccId() {
        return hxAccId;
    }

    public void setHxAccId(String hxAccId) {
        this.hxAccId = hxAccId;
    }

    public String getHxAccName() {
        return hxAccName;
    }

    public void setHxAccName(String hxAccName) {
        this.hxAccName = hxAccName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getHxStatus() {
        return hxStatus;
    }

    public void setHxStatus(String hxStatus) {
        this.hxStatus = hxStatus;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public Date getDocExpireDate() {
        return docExpireDate;
    }

    /**
     * Keeps the caller's Date object itself, so mutating that object afterwards changes what
     * getDocExpireDate returns.
     */
    public void setDocExpireDate(Date docExpireDate) {
        this.docExpireDate = docExpireDate;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicFixPhone() {
        return picFixPhone;
    }

    public void setPicFixPhone(String picFixPhone) {
        this.picFixPhone = picFixPhone;
    }

    public String getPicMobilePhone() {
        return picMobilePhone;
    }

    public void setPicMobilePhone(String picMobilePhone) {
        this.picMobilePhone = picMobilePhone;
    }

    public String getPicAddr() {
        return picAddr;
    }

    public void setPicAddr(String picAddr) {
        this.picAddr = picAddr;
    }

    public String getPicDocType() {
        return picDocType;
    }

    public void setPicDocType(String picDocType) {
        this.picDocType = picDocType;
    }

    public String getPicDocNo() {
        return picDocNo;
    }

    public void setPicDocNo(String picDocNo) {
        this.picDocNo = picDocNo;
    }

    public Date getPicDocExpireDate() {
        return picDocExpireDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, like the other Date setters here.
     */
    public void setPicDocExpireDate(Date picDocExpireDate) {
        this.picDocExpireDate = picDocExpireDate;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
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
