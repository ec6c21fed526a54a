/*
 * Holds the values of one row, each field bound by @Column to its column: a BigDecimal key, short
 * string identifiers, several BigDecimal totals, a document id, date and remark, and create and
 * last-update user and date. Accessors only store and return their field, so no total is derived
 * from another and no setter rejects null or an over-length string. Instances share no state and
 * need no call order, and a fresh instance made with the empty constructor has every field null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Ecrevmas implements Serializable {

    /**
     * Fixing the serialization version at 1 stops the JVM from computing one from the class shape,
     * so adding a field keeps earlier serialized instances readable, while changing an existing
     * field's type still breaks reading them.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The String lengths, 8 here and for the other short identifiers, are column metadata only;
     * the setters store strings of any length, so a 12-character value is kept in the field as
     * given.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "EC_ID", length = 32)
    private String ecId;

    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * None of the totals is computed here: a totalNet of 100.00 with a totalTax of 5.00 leaves
     * grantTotal at whatever was set, and otherExpAmt is not added to anything in this class.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;

    @Column(name = "IMP_ID", length = 32)
    private String impId;

    @Column(name = "OTHER_EXP_AMT")
    private BigDecimal otherExpAmt;

    @Column(name = "PM_ID", length = 32)
    private String pmId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * BigDecimal equals compares scale too, so 100.0 and 100.00 differ by equals, yet compareTo
     * returns 0; compare these amounts with compareTo.
     */
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;

    @Column(name = "TOTAL_RELEASE_AMT")
    private BigDecimal totalReleaseAmt;

    @Column(name = "TOTAL_SALES_AMT")
    private BigDecimal totalSalesAmt;

    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * docDate and the create and last-update dates are mutable java.util.Date objects; their
     * getters return the stored object itself, so changing it through setTime alters this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * The 2000-character length is column metadata only; setRemark keeps longer text as given.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Ecrevmas() {
    }

    /**
     * Sets only the key; because this constructor exists, the empty constructor above has to be
     * declared to keep creation without arguments possible.
     */
    public Ecrevmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getEcshopId() {
        return ecshopId;
    }

    public void setEcshopId(String ecshopId) {
        this.ecshopId = ecshopId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public BigDecimal getOtherExpAmt() {
        return otherExpAmt;
    }

    public void setOtherExpAmt(BigDecimal otherExpAmt) {
        this.otherExpAmt = otherExpAmt;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalReleaseAmt() {
        return totalReleaseAmt;
    }

    public void setTotalReleaseAmt(BigDecimal totalReleaseAmt) {
        this.totalReleaseAmt = totalReleaseAmt;
    }

    public BigDecimal getTotalSalesAmt() {
        return totalSalesAmt;
    }

    public void setTotalSalesAmt(BigDecimal totalSalesAmt) {
        this.totalSalesAmt = totalSalesAmt;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the stored reference, so an unset date reaches the caller as null.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
