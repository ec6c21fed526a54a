/*
 * Holds one RNSMAS row with organisation, location, document, date, status, currency, supplier,
 * tax, department, project and create/last-update columns. It is a mutable bean whose fields are
 * mapped by @Column and exposed through accessors that only read or assign. Line rows elsewhere
 * carry BigInteger key fields, while this row's recKey is a BigDecimal. Nothing here fills the
 * create or last-update columns or the timeStamp string; each holds whatever a caller last set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RNSMAS.
 */
@Table(name = "RNSMAS")
public class Rnsmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * The Date fields hold mutable java.util.Date objects stored and returned by reference.
     * Changing a Date after passing it to setDocDate, or after getting it from getDocDate, also
     * changes this row's value.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * statusFlg is a boxed Character, so null means no value. Comparing it with a char literal
     * unboxes it and throws NullPointerException when it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * currRate and taxRate are plain BigDecimal values. BigDecimal.equals also compares scale, so
     * 1.0 and 1.00 are unequal; compareTo compares them numerically.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * length = 2000 describes the column only; setRemark neither trims nor rejects longer text.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_REF", length = 128)
    private String suppRef;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * lastupdate and lastupdateUserId, like createDate and createUserId, are set only by callers.
     * No accessor here stamps the current time or user.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * timeStamp is a 64-character String column, not a Date, and holds whatever string the caller
     * stores.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * All fields start null, recKey included, until they are set.
     */
    public Rnsmas() {
    }

    public Rnsmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * equals and hashCode are inherited from Object, so two Rnsmas objects with the same recKey
     * are still distinct as set members or map keys.
     */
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
