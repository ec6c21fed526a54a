/*
 * Holds one flat record whose fields map, through @Column, to work-order columns (WO_ prefixed
 * keys, type, quantities, dates, remark), route and status columns, operation columns (OPT_
 * prefixed key, number, id, type, times and units), stock, hour and shrink-rate columns, and
 * create and last-update audit columns. Date-time fields also carry @Temporal TIMESTAMP. Callers
 * fill and read every value only through the paired getters and setters. These store and return
 * the references unchanged, with no validation, defaults or cross-field rules, so any field may be
 * null. The class is Serializable with a fixed version id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null
 * until a setter runs.
 */
public class Worptview implements Serializable {

    /**
     * While this stays 1, serialized instances remain readable after compatible field changes.
     * Changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key columns REC_KEY, WO_REC_KEY and OPT_REC_KEY use BigInteger, so values beyond long
     * range are held exactly. Null is accepted, since nothing here checks it.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CREW_ID")
    private String crewId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "WOTYPE_ID")
    private String wotypeId;
    /**
     * The single-character code columns (WO_TYPE, STATUS_FLG, OPT_TYPE, SETUP_UOM, OPT_UOM,
     * OPT_TIME_FLG) are boxed Character, so a missing value stays null instead of becoming the
     * char default.
     */
    @Column(name = "WO_TYPE")
    private Character woType;
    /**
     * Quantities use BigDecimal so decimal values keep their exact scale. BigDecimal.equals also
     * compares scale, so 1.0 and 1.00 are unequal; use compareTo when comparing these.
     */
    @Column(name = "PLAN_QTY")
    private BigDecimal planQty;
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;
    @Column(name = "QTY")
    private BigDecimal qty;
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
    @Column(name = "OPT_REC_KEY")
    private BigInteger optRecKey;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ACTION_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date actionDate;
    /**
     * HRS_USED is BigDecimal here, so fractional hours such as 1.5 are kept. Worptwomas maps the
     * same column name as BigInteger, so copying between the two beans needs a conversion.
     */
    @Column(name = "HRS_USED")
    private BigDecimal hrsUsed;
    @Column(name = "START_DATE")
    private String startDate;
    @Column(name = "STOP_DATE")
    private String stopDate;
    @Column(name = "SETUP_TIME")
    private BigDecimal setupTime;
    @Column(name = "SETUP_UOM")
    private Character setupUom;
    @Column(name = "OPT_TIME")
    private BigDecimal optTime;
    @Column(name = "OPT_UOM")
    private Character optUom;
    @Column(name = "OPT_TIME_FLG")
    private Character optTimeFlg;
    /**
     * The shrink rate is stored as given; no range such as 0 to 1 is enforced here.
     */
    @Column(name = "SHRINK_RATE")
    private BigDecimal shrinkRate;
    /**
     * PLAN_OPT_TIME and FINISH_OPT_TIME are whole-number BigInteger values, while SETUP_TIME and
     * OPT_TIME are BigDecimal. A fractional time therefore cannot be stored in these two fields.
     */
    @Column(name = "PLAN_OPT_TIME")
    private BigInteger planOptTime;
    @Column(name = "FINISH_OPT_TIME")
    private BigInteger finishOptTime;
    @Column(name = "WORPT_REMARK")
    private String worptRemark;

    /**
     * This class never sets the audit fields itself, so callers must fill createDate,
     * createUserId, lastupdate and lastupdateUserId.
     */
    @Column(name = "CREATE_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * length = 32 is column-size metadata only. The setter does not enforce it, so a longer string
     * is stored unchanged.
     */
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Each accessor below returns or stores the field reference directly, with no copying, checks
     * or conversion.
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

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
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
     * The returned Date is the same mutable object held in the field, so a caller that modifies it
     * changes this bean's value too.
     */
    public Date getWoStartDate() {
        return woStartDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through this
     * bean.
     */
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

    public BigInteger getOptRecKey() {
        return optRecKey;
    }

    public void setOptRecKey(BigInteger optRecKey) {
        this.optRecKey = optRecKey;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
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

    public BigDecimal getHrsUsed() {
        return hrsUsed;
    }

    public void setHrsUsed(BigDecimal hrsUsed) {
        this.hrsUsed = hrsUsed;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Accepts any string, including null or empty, without parsing it as a date.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public BigDecimal getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(BigDecimal setupTime) {
        this.setupTime = setupTime;
    }

    public Character getSetupUom() {
        return setupUom;
    }

    public void setSetupUom(Character setupUom) {
        this.setupUom = setupUom;
    }

    public BigDecimal getOptTime() {
        return optTime;
    }

    public void setOptTime(BigDecimal optTime) {
        this.optTime = optTime;
    }

    public Character getOptUom() {
        return optUom;
    }

    public void setOptUom(Character optUom) {
        this.optUom = optUom;
    }

    public Character getOptTimeFlg() {
        return optTimeFlg;
    }

    public void setOptTimeFlg(Character optTimeFlg) {
        this.optTimeFlg = optTimeFlg;
    }

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public BigInteger getPlanOptTime() {
        return planOptTime;
    }

    public void setPlanOptTime(BigInteger planOptTime) {
        this.planOptTime = planOptTime;
    }

    public BigInteger getFinishOptTime() {
        return finishOptTime;
    }

    public void setFinishOptTime(BigInteger finishOptTime) {
        this.finishOptTime = finishOptTime;
    }

    public String getWorptRemark() {
        return worptRemark;
    }

    public void setWorptRemark(String worptRemark) {
        this.worptRemark = worptRemark;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * wotypeId (WOTYPE_ID, a String) is a column separate from woType (WO_TYPE, a Character).
     * Nothing here keeps the two consistent.
     */
    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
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

    /**
     * As with every setter here, passing null clears the stored value.
     */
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
