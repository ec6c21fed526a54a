/*
 * Holds one record's values as a plain mutable bean, each field paired through @Column with a
 * column name and, for strings, a declared length; docDate is marked TIMESTAMP. Getters return
 * fields as stored and setters replace them without checks, so all fields start null and no call
 * order is needed. Its two BigInteger line keys can be compared with each other directly, but
 * recKey is a BigDecimal and needs a conversion first.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Has no equals or hashCode override, so instances compare by identity even when every field
 * matches.
 */
public class TrnFromPkl implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP makes time of day part of docDate's mapped value, and the getter and setter share
     * the Date reference instead of copying it.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * accType is a boxed Character and may be null; unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * lineNo is a BigDecimal, so 3 and 3.0 are unequal under equals while compareTo returns 0.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * lineRecKey is a BigInteger while recKey is a BigDecimal, so matching them needs new
     * BigDecimal(lineRecKey) before comparing.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * trnQty is a nullable BigDecimal with no sign or range check, so zero or negative quantities
     * are stored unchanged.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * trucknoteLineRecKey has the same BigInteger type as lineRecKey, so equals works directly
     * between them: BigInteger.valueOf(7) equals BigInteger.valueOf(7).
     */
    @Column(name = "TRUCKNOTE_LINE_REC_KEY")
    private BigInteger trucknoteLineRecKey;

    /**
     * Leaves every field null; a public no-argument constructor is what reflective creation, such
     * as JPA's, requires.
     */
    public TrnFromPkl() {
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
     * Returns the stored Date itself, so calling setTime on the result changes this bean's docDate
     * as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getTrucknoteLineRecKey() {
        return trucknoteLineRecKey;
    }

    /**
     * Stores the given key as is, null included, without checking that it matches lineRecKey or
     * any other key.
     */
    public void setTrucknoteLineRecKey(BigInteger trucknoteLineRecKey) {
        this.trucknoteLineRecKey = trucknoteLineRecKey;
    }
}
