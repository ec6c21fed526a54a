/*
 * Carries one WORPTLINE row as a mutable bean. Its @Column fields include several BigInteger
 * *_REC_KEY columns beside text *_DOC_ID columns, quantities and hours as BigDecimal, a head count
 * as Integer and single-letter codes as Character. Accessors copy and compute nothing. planQty,
 * goodQty, badQty, repairQty and finishedQty are independent fields, so no total is kept
 * consistent here and any relation among them is left to callers. Without equals or hashCode,
 * object identity decides equality in collections.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WORPTLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WORPTLINE")
public class Worptline implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The row's own key is BigDecimal, while mainRecKey, masRecKey, optRecKey, woRecKey and
	 * worptRecKey are BigInteger. Comparing across the two types needs a conversion, because a
	 * BigDecimal never equals a BigInteger under equals.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * accuHrsUsed and hrsUsed are stored separately; setting one never updates the other.
	 */
	@Column(name = "ACCU_HRS_USED")
	private BigDecimal accuHrsUsed;
	@Column(name = "ACTION_DATE")
	private Date actionDate;
	@Column(name = "BAD_QTY")
	private BigDecimal badQty;
	@Column(name = "COST_ID", length = 16)
	private String costId;
	@Column(name = "CREW_ID", length = 32)
	private String crewId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "FINISHED_QTY")
	private BigDecimal finishedQty;
	@Column(name = "GOOD_QTY")
	private BigDecimal goodQty;
	@Column(name = "HRS_MANPOWER")
	private BigDecimal hrsManpower;
	@Column(name = "HRS_USED")
	private BigDecimal hrsUsed;
	@Column(name = "MPS_DOC_ID", length = 64)
	private String mpsDocId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * An Integer wrapper, so it is null until set, and unboxing it, as in int n =
	 * getNumManpower(), throws NullPointerException while it is null.
	 */
	@Column(name = "NUM_MANPOWER")
	private Integer numManpower;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	@Column(name = "OPT_NO", length = 64)
	private String optNo;
	@Column(name = "OPT_REC_KEY")
	private BigInteger optRecKey;
	@Column(name = "OPT_RPT_QTY")
	private BigDecimal optRptQty;
	/**
	 * A single nullable Character; comparing it with == against a char literal unboxes it and
	 * throws NullPointerException when it is null. The same holds for woType.
	 */
	@Column(name = "OPT_TYPE")
	private Character optType;
	@Column(name = "PLAN_QTY")
	private BigDecimal planQty;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "REPAIR_QTY")
	private BigDecimal repairQty;
	@Column(name = "RESOURCE_ID", length = 32)
	private String resourceId;
	@Column(name = "RPT_UOM_ID", length = 32)
	private String rptUomId;
	/**
	 * Kept beside rptUomId, but no method here multiplies or divides any quantity by it; every
	 * quantity is returned exactly as it was set.
	 */
	@Column(name = "RPT_UOM_RATIO")
	private BigDecimal rptUomRatio;
	@Column(name = "SETUP_TIME")
	private BigDecimal setupTime;
	@Column(name = "SHIFT_ID", length = 32)
	private String shiftId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "UNIT_INCOME")
	private BigDecimal unitIncome;
	@Column(name = "WO_DOC_ID", length = 64)
	private String woDocId;
	@Column(name = "WO_REC_KEY")
	private BigInteger woRecKey;
	@Column(name = "WO_TYPE")
	private Character woType;
	@Column(name = "WORPT_REC_KEY")
	private BigInteger worptRecKey;
	/**
	 * Sort lines with compareTo rather than equals: 2 and 2.0 compare as equal there, and as
	 * numbers 10 sorts after 9, where as text it would sort first.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "ROUTE_ID", length = 32)
	private String routeId;

	/**
	 * Leaves every field null, recKey included.
	 */
	public Worptline() {
	}

	/**
	 * Sets only the key; quantities, dates and codes stay null until their setters run.
	 */
	public Worptline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public BigDecimal getAccuHrsUsed() {
		return accuHrsUsed;
	}

	public void setAccuHrsUsed(BigDecimal accuHrsUsed) {
		this.accuHrsUsed = accuHrsUsed;
	}

	/**
	 * Returns the stored Date object itself, so a caller that modifies it changes this row's
	 * actionDate without calling the setter.
	 */
	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public BigDecimal getBadQty() {
		return badQty;
	}

	public void setBadQty(BigDecimal badQty) {
		this.badQty = badQty;
	}

	public String getCostId() {
		return costId;
	}

	public void setCostId(String costId) {
		this.costId = costId;
	}

	public String getCrewId() {
		return crewId;
	}

	public void setCrewId(String crewId) {
		this.crewId = crewId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getFinishedQty() {
		return finishedQty;
	}

	public void setFinishedQty(BigDecimal finishedQty) {
		this.finishedQty = finishedQty;
	}

	public BigDecimal getGoodQty() {
		return goodQty;
	}

	public void setGoodQty(BigDecimal goodQty) {
		this.goodQty = goodQty;
	}

	public BigDecimal getHrsManpower() {
		return hrsManpower;
	}

	public void setHrsManpower(BigDecimal hrsManpower) {
		this.hrsManpower = hrsManpower;
	}

	public BigDecimal getHrsUsed() {
		return hrsUsed;
	}

	public void setHrsUsed(BigDecimal hrsUsed) {
		this.hrsUsed = hrsUsed;
	}

	public String getMpsDocId() {
		return mpsDocId;
	}

	public void setMpsDocId(String mpsDocId) {
		this.mpsDocId = mpsDocId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getNumManpower() {
		return numManpower;
	}

	/**
	 * Accepts null, which clears the head count, and makes no check for zero or negative values.
	 */
	public void setNumManpower(Integer numManpower) {
		this.numManpower = numManpower;
	}

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public String getOptNo() {
		return optNo;
	}

	public void setOptNo(String optNo) {
		this.optNo = optNo;
	}

	public BigInteger getOptRecKey() {
		return optRecKey;
	}

	public void setOptRecKey(BigInteger optRecKey) {
		this.optRecKey = optRecKey;
	}

	public BigDecimal getOptRptQty() {
		return optRptQty;
	}

	public void setOptRptQty(BigDecimal optRptQty) {
		this.optRptQty = optRptQty;
	}

	public Character getOptType() {
		return optType;
	}

	public void setOptType(Character optType) {
		this.optType = optType;
	}

	public BigDecimal getPlanQty() {
		return planQty;
	}

	public void setPlanQty(BigDecimal planQty) {
		this.planQty = planQty;
	}

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getRepairQty() {
		return repairQty;
	}

	public void setRepairQty(BigDecimal repairQty) {
		this.repairQty = repairQty;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getRptUomId() {
		return rptUomId;
	}

	public void setRptUomId(String rptUomId) {
		this.rptUomId = rptUomId;
	}

	public BigDecimal getRptUomRatio() {
		return rptUomRatio;
	}

	/**
	 * A ratio of 0 is stored as given; a caller that later divides by it with BigDecimal.divide
	 * gets an ArithmeticException.
	 */
	public void setRptUomRatio(BigDecimal rptUomRatio) {
		this.rptUomRatio = rptUomRatio;
	}

	public BigDecimal getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(BigDecimal setupTime) {
		this.setupTime = setupTime;
	}

	public String getShiftId() {
		return shiftId;
	}

	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getUnitIncome() {
		return unitIncome;
	}

	public void setUnitIncome(BigDecimal unitIncome) {
		this.unitIncome = unitIncome;
	}

	public String getWoDocId() {
		return woDocId;
	}

	public void setWoDocId(String woDocId) {
		this.woDocId = woDocId;
	}

	public BigInteger getWoRecKey() {
		return woRecKey;
	}

	public void setWoRecKey(BigInteger woRecKey) {
		this.woRecKey = woRecKey;
	}

	public Character getWoType() {
		return woType;
	}

	public void setWoType(Character woType) {
		this.woType = woType;
	}

	public BigInteger getWorptRecKey() {
		return worptRecKey;
	}

	public void setWorptRecKey(BigInteger worptRecKey) {
		this.worptRecKey = worptRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
}
