/*
 * Holds one database row as plain fields, each bound to a column name by @Column and exposed
 * through a getter and setter that store or return the reference unchanged. Nothing is derived,
 * checked or defaulted, so every field stays null until a setter or the key constructor fills it.
 * The keys are split across types: recKey is a BigDecimal while MAIN_REC_KEY and MAS_REC_KEY are
 * BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class InvvaluemasStore implements Serializable {

    /**
     * Fixed at 1L, so serialized copies stay loadable after edits as long as the fields still
     * match; changing the number makes earlier serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal.equals compares scale, so a key of 42 and one of 42.0 are unequal; use compareTo,
     * or toBigInteger() when matching against the BigInteger keys below, which drops any fraction
     * (42.9 becomes 42).
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as text of up to 64 characters rather than a Date, so it is stored and compared as a
     * string and never parsed here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Another BigDecimal, so ordering lines should use compareTo: 2 and 2.00 compare as 0 but are
     * not equal under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public InvvaluemasStore() {
    }

    /**
     * Sets only the key; every other field, including the audit dates and users, starts null.
     */
    public InvvaluemasStore(BigDecimal recKey) {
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date itself, so a caller that calls setTime on it changes this object's
     * value too.
     */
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
