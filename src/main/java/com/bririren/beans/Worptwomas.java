/*
 * Holds a flat set of values that @Column maps to columns overlapping Worptview's: record and
 * work-order keys, user, employee, organization and location ids, quantities, work-order dates,
 * route, status, operation number and id, stock id, action date and hours. It has no crew,
 * operation-key, description, timing, unit or audit fields, and it maps HRS_USED as a whole-number
 * BigInteger rather than BigDecimal. Every field is read and written only through a getter and
 * setter pair that passes the reference through unchanged, so fields start null and may stay null.
 * It is Serializable with a fixed version id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null.
 */
public class Worptwomas implements Serializable {

    /**
     * A fixed stream version id keeps earlier serialized forms readable after compatible changes.
     * Altering it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1l;

    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    /**
     * WO_TYPE and STATUS_FLG are boxed Character, so a missing code stays null.
     */
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;
    @Column(name = "WO_START_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date woStartDate;
    @Column(name = "WO_DUE_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date woDueDate;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "WO_REMARK")
    private String woRemark;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ACTION_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date actionDate;
    /**
     * HRS_USED as BigInteger stores whole hours only, so a value of 1.5 cannot be held here,
     * whereas Worptview keeps it as BigDecimal.
     */
    @Column(name = "HRS_USED")
    private BigInteger hrsUsed;
    @Column(name = "START_DATE")
    private String startDate;
    @Column(name = "STOP_DATE")
    private String stopDate;

    /**
     * Accessors return and store the field references directly, with no copies or checks.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public BigDecimal getPlanQty() {
        return planQty;
    }

    public void setPlanQty(BigDecimal planQty) {
        this.planQty = planQty;
    }

    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    /**
     * The Date returned is the field's own mutable object, so changing it alters this bean.
     */
    public Date getWoStartDate() {
        return woStartDate;
    }

    public void setWoStartDate(Date woStartDate) {
        this.woStartDate = woStartDate;
    }

    public Date getWoDueDate() {
        return woDueDate;
    }

    public void setWoDueDate(Date woDueDate) {
        this.woDueDate = woDueDate;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getWoRemark() {
        return woRemark;
    }

    public void setWoRemark(String woRemark) {
        this.woRemark = woRemark;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public BigInteger getHrsUsed() {
        return hrsUsed;
    }

    /**
     * The value passes through unchanged; converting a decimal hour count to BigInteger is left to
     * the caller.
     */
    public void setHrsUsed(BigInteger hrsUsed) {
        this.hrsUsed = hrsUsed;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    /**
     * Accepts null or any text unchanged.
     */
    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

}
