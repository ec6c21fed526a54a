/*
 * Stores one row of REC_KEY, TIME_STAMP, organisation, department, supplier, route, EOQ, lead
 * time, hours and standard cost columns, plus audit columns, as a mutable bean. Most cost and hour
 * columns come in pairs: a plain field and a TOTAL_ field. Every accessor reads or writes a single
 * field, and no method sums, rounds or cross-checks values, so each pair stays consistent only if
 * callers set both sides.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two instances holding the same recKey, orgId and
 * stkId still count as different objects.
 */
public class Bommasorg implements Serializable {

    /**
     * Because serialVersionUID is fixed at 1L, adding a field keeps older serialized forms
     * readable, while changing a field's type, for example leadTime, makes deserialization of old
     * data fail.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * orgId is limited to 8 characters in the column, while deptId and suppId allow 16 and routeId
     * 32; none of the setters checks these limits.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * eoq accepts any BigDecimal, including null, zero or negative values, since nothing here
     * enforces a range.
     */
    @Column(name = "EOQ")
    private BigDecimal eoq;

    /**
     * leadTime is a BigInteger, so it holds whole numbers only; converting a BigDecimal with
     * toBigInteger drops the fraction (2.5 becomes 2), while toBigIntegerExact throws
     * ArithmeticException instead.
     */
    @Column(name = "LEAD_TIME")
    private BigInteger leadTime;

    /**
     * optHrs and the six std cost fields from stdFohCost to stdVohCost are separate BigDecimals,
     * with no scale or rounding applied on set, so each keeps whatever scale the caller gives it.
     */
    @Column(name = "OPT_HRS")
    private BigDecimal optHrs;

    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;

    @Column(name = "STD_FOH_COST")
    private BigDecimal stdFohCost;

    @Column(name = "STD_LB_COST")
    private BigDecimal stdLbCost;

    @Column(name = "STD_MAT_COST")
    private BigDecimal stdMatCost;

    @Column(name = "STD_OPT_COST")
    private BigDecimal stdOptCost;

    @Column(name = "STD_OS_COST")
    private BigDecimal stdOsCost;

    @Column(name = "STD_VOH_COST")
    private BigDecimal stdVohCost;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    /**
     * The TOTAL_ fields are never computed from their per-row counterparts; setting stdMatCost to
     * 3, for example, leaves totalStdMatCost at its previous value or null.
     */
    @Column(name = "TOTAL_OPT_HRS")
    private BigDecimal totalOptHrs;

    @Column(name = "TOTAL_STD_FOH_COST")
    private BigDecimal totalStdFohCost;

    @Column(name = "TOTAL_STD_LB_COST")
    private BigDecimal totalStdLbCost;

    @Column(name = "TOTAL_STD_MAT_COST")
    private BigDecimal totalStdMatCost;

    @Column(name = "TOTAL_STD_OPT_COST")
    private BigDecimal totalStdOptCost;

    @Column(name = "TOTAL_STD_OS_COST")
    private BigDecimal totalStdOsCost;

    @Column(name = "TOTAL_STD_VOH_COST")
    private BigDecimal totalStdVohCost;

    /**
     * createDate and lastupdate are java.util.Date references that are returned and stored without
     * copying, so a caller that mutates them alters this object.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Bommasorg() {
    }

    /**
     * Sets only recKey; every cost, total and audit field is null until set, so code that adds
     * costs must handle null before calling add.
     */
    public Bommasorg(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getEoq() {
        return eoq;
    }

    public void setEoq(BigDecimal eoq) {
        this.eoq = eoq;
    }

    public BigInteger getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigInteger leadTime) {
        this.leadTime = leadTime;
    }

    public BigDecimal getOptHrs() {
        return optHrs;
    }

    public void setOptHrs(BigDecimal optHrs) {
        this.optHrs = optHrs;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public BigDecimal getStdFohCost() {
        return stdFohCost;
    }

    public void setStdFohCost(BigDecimal stdFohCost) {
        this.stdFohCost = stdFohCost;
    }

    public BigDecimal getStdLbCost() {
        return stdLbCost;
    }

    public void setStdLbCost(BigDecimal stdLbCost) {
        this.stdLbCost = stdLbCost;
    }

    public BigDecimal getStdMatCost() {
        return stdMatCost;
    }

    public void setStdMatCost(BigDecimal stdMatCost) {
        this.stdMatCost = stdMatCost;
    }

    public BigDecimal getStdOptCost() {
        return stdOptCost;
    }

    public void setStdOptCost(BigDecimal stdOptCost) {
        this.stdOptCost = stdOptCost;
    }

    public BigDecimal getStdOsCost() {
        return stdOsCost;
    }

    public void setStdOsCost(BigDecimal stdOsCost) {
        this.stdOsCost = stdOsCost;
    }

    public BigDecimal getStdVohCost() {
        return stdVohCost;
    }

    public void setStdVohCost(BigDecimal stdVohCost) {
        this.stdVohCost = stdVohCost;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigDecimal getTotalOptHrs() {
        return totalOptHrs;
    }

    public void setTotalOptHrs(BigDecimal totalOptHrs) {
        this.totalOptHrs = totalOptHrs;
    }

    public BigDecimal getTotalStdFohCost() {
        return totalStdFohCost;
    }

    public void setTotalStdFohCost(BigDecimal totalStdFohCost) {
        this.totalStdFohCost = totalStdFohCost;
    }

    public BigDecimal getTotalStdLbCost() {
        return totalStdLbCost;
    }

    public void setTotalStdLbCost(BigDecimal totalStdLbCost) {
        this.totalStdLbCost = totalStdLbCost;
    }

    public BigDecimal getTotalStdMatCost() {
        return totalStdMatCost;
    }

    public void setTotalStdMatCost(BigDecimal totalStdMatCost) {
        this.totalStdMatCost = totalStdMatCost;
    }

    public BigDecimal getTotalStdOptCost() {
        return totalStdOptCost;
    }

    public void setTotalStdOptCost(BigDecimal totalStdOptCost) {
        this.totalStdOptCost = totalStdOptCost;
    }

    public BigDecimal getTotalStdOsCost() {
        return totalStdOsCost;
    }

    public void setTotalStdOsCost(BigDecimal totalStdOsCost) {
        this.totalStdOsCost = totalStdOsCost;
    }

    public BigDecimal getTotalStdVohCost() {
        return totalStdVohCost;
    }

    public void setTotalStdVohCost(BigDecimal totalStdVohCost) {
        this.totalStdVohCost = totalStdVohCost;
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
}
