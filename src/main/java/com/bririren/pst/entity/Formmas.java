/*
 * Serializable, column-mapped record holding a document-style header. It has org, location,
 * department, doc, employee, form and user identifiers, a formName, a sysFlg and a statusFlg, a
 * docDate, a BigInteger srcRecKey, and creation and update stamps. Every setter stores its
 * argument unchanged and every getter returns the stored reference. The class therefore enforces
 * no lengths, required fields or relations among them. Building a valid instance means calling the
 * relevant setters, since both constructors leave everything else null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Formmas implements Serializable {

    /**
     * Fixed at 1 so older serialized forms still load after fields are added; the new fields read
     * back as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key: compare with compareTo, because equals treats 10 and 10.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Lengths of 8, 8, 16 and 64 on the org, location, department and doc columns are annotation
     * metadata; a nine-character orgId is held here as is.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "FORM_ID", length = 32)
    private String formId;

    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * formName is stored on this record independently of any formId lookup; nothing in the class
     * keeps the two consistent.
     */
    @Column(name = "FORM_NAME", length = 256)
    private String formName;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    /**
     * docDate is a mutable java.util.Date stored and returned by reference, so changing the
     * caller's object after setDocDate changes this record.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * statusFlg and sysFlg are nullable boxed Characters; unboxing an unset one to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Typed BigInteger while recKey is BigDecimal, so comparing them needs a conversion. new
     * BigDecimal(srcRecKey) turns 42 into 42 with scale 0, while a recKey of 42.9 passed through
     * toBigInteger() becomes 42 because the fraction is dropped.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public Formmas() {
    }

    /**
     * Sets recKey only; identifiers, flags and dates all start null.
     */
    public Formmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}
