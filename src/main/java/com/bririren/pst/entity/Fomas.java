/*
 * Holds one header-level row as a mutable serializable bean. Its columns are REC_KEY and
 * TIME_STAMP, ORG_ID, LOC_ID, CURR_ID and CURR_RATE, CUST_ID, DEPT_ID, DOC_DATE and DOC_ID,
 * EMP_ID, HOME_GRAND_TOTAL, PROJ_ID, REMARK, three SALESCATn_ID values, SALETYPE_ID, STATUS_FLG,
 * USER_ID and the creator and last-updater audit pair. Accessors assign and return fields
 * directly, with no validation, copying or derived values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Fomas implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set only through setRecKey or the one-argument constructor; the no-argument constructor
     * leaves it null.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * currRate and homeGrandTotal are both stored as given; no method here derives
     * HOME_GRAND_TOTAL from another amount and currRate.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * docDate keeps the caller's Date instance, so mutating that instance later changes the header
     * without any setter call.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * DOC_ID allows 64 characters; the setter stores longer strings unchanged.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "REP_USER_ID", length = 32)
    private String repUserId;

    /**
     * The three SALESCATn_ID fields are independent 32-character strings; none must be set before
     * another.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;

    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;

    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;

    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;

    /**
     * A nullable Character. Comparing with equals, as in
     * Character.valueOf('A').equals(getStatusFlg()), avoids the NullPointerException that unboxing
     * a null would throw.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * USER_ID, REP_USER_ID, CREATE_USER_ID and LASTUPDATE_USER_ID are four separate 32-character
     * fields; setting one never fills another.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * The audit fields are declared in a different order from FolderMenu; Java serialization
     * matches fields by name, so the order does not affect compatibility.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Fomas() {
    }

    /**
     * Leaves every field except recKey null, including homeGrandTotal and currRate, so arithmetic
     * on them must check for null first.
     */
    public Fomas(BigDecimal recKey) {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Any BigDecimal is accepted, including zero or a negative rate; nothing here checks the
     * range.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRepUserId() {
        return repUserId;
    }

    public void setRepUserId(String repUserId) {
        this.repUserId = repUserId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    /**
     * Like the other setters, it does not touch lastupdate, so the user id and the date change
     * only when both setters are called.
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
