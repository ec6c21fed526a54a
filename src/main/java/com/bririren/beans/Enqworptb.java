/*
 * Holds one flat row of record data as a serializable JavaBean. Each private field is tagged with
 * a @Column name and exposed through a plain getter and setter pair. Columns from REC_KEY to
 * REMARK sit in the same object as columns prefixed LINE_, WO_ and OPT_ and a set of quantity,
 * hour and manpower figures, so one instance carries both groups together. No method validates,
 * converts or derives anything: whatever a caller or mapper sets is returned unchanged by the
 * matching getter.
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
 * Every field type used here (BigInteger, BigDecimal, String, Date, Character, Integer) is itself
 * Serializable, so Java serialization can write an instance whole without custom hooks.
 */
public class Enqworptb implements Serializable {
    
    /**
     * The UID is fixed at 1L, so a stream written from an earlier field layout still deserializes
     * into this class. Fields absent from the stream come back null, and stream fields the class
     * no longer has are dropped. Change this number if old streams must be rejected instead.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key columns use BigInteger, so key values beyond the range of long are held exactly and
     * cannot overflow. Like every field here, the key is null until it is set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "RPTTYPE_ID")
    private String rpttypeId;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SUPP_NAME")
    private String suppName;
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REMARK")
    private String remark;
    /**
     * LINE_REC_KEY, WO_REC_KEY and OPT_REC_KEY are separate key values stored beside recKey. The
     * bean neither links them nor checks them against one another.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "WO_TYPE")
    private Character woType;
    @Column(name = "OPT_REC_KEY")
    private BigInteger optRecKey;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "LINE_DESCRIPTION")
    private String lineDescription;
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ACTION_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date actionDate;
    /**
     * Quantities and hours are BigDecimal, so a value such as 2.50 keeps its exact digits and
     * scale instead of a binary double approximation. Compare them with compareTo, because
     * BigDecimal.equals treats 2.5 and 2.50 as different.
     */
    @Column(name = "GOOD_QTY")
    private BigDecimal goodQty;
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    @Column(name = "REPAIR_QTY")
    private BigDecimal repairQty;
    @Column(name = "HRS_USED")
    private BigDecimal hrsUsed;
    @Column(name = "CREW_ID")
    private String crewId;
    @Column(name = "SHIFT_ID")
    private String shiftId;
    @Column(name = "RESOURCE_ID")
    private String resourceId;
    /**
     * Unlike the BigDecimal figures around it, this count holds whole numbers only. It is null
     * when no value was set.
     */
    @Column(name = "NUM_MANPOWER")
    private Integer numManpower;
    @Column(name = "HRS_MANPOWER")
    private BigDecimal hrsManpower;
    @Column(name = "SETUP_TIME")
    private BigDecimal setupTime;
    @Column(name = "UNIT_INCOME")
    private BigDecimal unitIncome;
    @Column(name = "LINE_REF1")
    private String lineRef1;
    @Column(name = "LINE_REF2")
    private String lineRef2;
    @Column(name = "LINE_REF3")
    private String lineRef3;
    @Column(name = "LINE_REF4")
    private String lineRef4;
    @Column(name = "LINE_REMARK")
    private String lineRemark;

    /**
     * The no-argument constructor leaves every field null. Callers or a mapping framework then
     * fill the fields through the setters in any order, since no setter reads or changes another
     * field.
     */
    public Enqworptb() {
    }

	public BigInteger getRecKey() {
		return recKey;
	}

	public void setRecKey(BigInteger recKey) {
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
	 * Returns the stored Date object itself, not a copy, and setDocDate stores the caller's object
	 * the same way. Mutating either reference changes this bean's docDate; getActionDate and
	 * setActionDate share this behaviour.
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

	public String getRpttypeId() {
		return rpttypeId;
	}

	public void setRpttypeId(String rpttypeId) {
		this.rpttypeId = rpttypeId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppName() {
		return suppName;
	}

	public void setSuppName(String suppName) {
		this.suppName = suppName;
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

	public BigInteger getLineRecKey() {
		return lineRecKey;
	}

	public void setLineRecKey(BigInteger lineRecKey) {
		this.lineRecKey = lineRecKey;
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

	public String getLineDescription() {
		return lineDescription;
	}

	public void setLineDescription(String lineDescription) {
		this.lineDescription = lineDescription;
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

	/**
	 * The same BigDecimal instance passed to setGoodQty is returned here. BigDecimal is immutable,
	 * so sharing it cannot alter the bean.
	 */
	public BigDecimal getGoodQty() {
		return goodQty;
	}

	public void setGoodQty(BigDecimal goodQty) {
		this.goodQty = goodQty;
	}

	public BigDecimal getBadQty() {
		return badQty;
	}

	public void setBadQty(BigDecimal badQty) {
		this.badQty = badQty;
	}

	public BigDecimal getRepairQty() {
		return repairQty;
	}

	public void setRepairQty(BigDecimal repairQty) {
		this.repairQty = repairQty;
	}

	public BigDecimal getHrsUsed() {
		return hrsUsed;
	}

	public void setHrsUsed(BigDecimal hrsUsed) {
		this.hrsUsed = hrsUsed;
	}

	public String getCrewId() {
		return crewId;
	}

	public void setCrewId(String crewId) {
		this.crewId = crewId;
	}

	public String getShiftId() {
		return shiftId;
	}

	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public Integer getNumManpower() {
		return numManpower;
	}

	/**
	 * The value is stored as given, including null, zero or a negative count. No range is
	 * enforced.
	 */
	public void setNumManpower(Integer numManpower) {
		this.numManpower = numManpower;
	}

	public BigDecimal getHrsManpower() {
		return hrsManpower;
	}

	public void setHrsManpower(BigDecimal hrsManpower) {
		this.hrsManpower = hrsManpower;
	}

	public BigDecimal getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(BigDecimal setupTime) {
		this.setupTime = setupTime;
	}

	public BigDecimal getUnitIncome() {
		return unitIncome;
	}

	public void setUnitIncome(BigDecimal unitIncome) {
		this.unitIncome = unitIncome;
	}

	public String getLineRef1() {
		return lineRef1;
	}

	public void setLineRef1(String lineRef1) {
		this.lineRef1 = lineRef1;
	}

	public String getLineRef2() {
		return lineRef2;
	}

	public void setLineRef2(String lineRef2) {
		this.lineRef2 = lineRef2;
	}

	public String getLineRef3() {
		return lineRef3;
	}

	public void setLineRef3(String lineRef3) {
		this.lineRef3 = lineRef3;
	}

	public String getLineRef4() {
		return lineRef4;
	}

	public void setLineRef4(String lineRef4) {
		this.lineRef4 = lineRef4;
	}

	public String getLineRemark() {
		return lineRemark;
	}

	/**
	 * Like every setter in the class, this keeps the argument exactly as passed, whether null,
	 * empty or padded. Any trimming or defaulting has to happen before the call.
	 */
	public void setLineRemark(String lineRemark) {
		this.lineRemark = lineRemark;
	}

}
