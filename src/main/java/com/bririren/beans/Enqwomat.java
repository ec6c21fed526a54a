/*
 * A flat, serializable holder for one row of values, with each field bound by a JPA @Column
 * annotation to a column name. The fields hold two sets of values side by side: a document-level
 * set (keys, dates, status, quantities, cost figures) and a line-level set (LINE_REC_KEY through
 * BULK_FLG). Values move in and out only through the paired getters and setters, which store and
 * return references without checks or conversion. The class shares no state and requires no call
 * order. Every field starts as null until its setter runs.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

public class Enqwomat implements Serializable {
	
	/**
	 * The version is pinned at 1L rather than computed from the class shape. Because of that,
	 * adding or removing fields does not make older serialized instances fail with
	 * InvalidClassException. Added fields simply come back as null when such an instance is read.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * BigInteger gives the key arbitrary precision, so a numeric key wider than a long still fits
	 * without overflow.
	 */
	@Column(name="REC_KEY")
	private BigInteger recKey;
	
	@Column(name="ORG_ID")
	private String orgId;
	
	@Column(name="LOC_ID")
	private String locId;
	
	@Column(name="DOC_ID")
	private String docId;
	
	/**
	 * TemporalType.TIMESTAMP keeps the time of day as well as the date. The same holds for every
	 * Date field in this class marked this way.
	 */
	@Column(name="DOC_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date docDate;
	
	/**
	 * A boxed Character holds exactly one character. Null here means no value was set, which is
	 * distinct from any real flag character.
	 */
	@Column(name="STATUS_FLG")
	private Character statusFlg;
	
	@Column(name="USER_ID")
	private String userId;
	
	@Column(name="EMP_ID")
	private String empId;
	
	@Column(name="WO_TYPE")
	private Character woType;
	
	@Column(name="WOTYPE_ID")
	private String wotypeId;
	
	@Column(name="DESCRIPTION")
	private String description;
	
	/**
	 * The class does not check that startDate, dueDate and completeDate fall in any order. A
	 * completeDate earlier than startDate is stored as given.
	 */
	@Column(name="START_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date startDate;
	
	@Column(name="DUE_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date dueDate;
	
	@Column(name="COMPLETE_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date completeDate;
	
	/**
	 * Unlike the quantity fields, leadTime is a whole-number BigInteger and cannot hold a
	 * fractional part.
	 */
	@Column(name="LEAD_TIME")
	private BigInteger leadTime;
	
	@Column(name="STORE_ID")
	private String storeId;
	
	@Column(name="DEPT_ID")
	private String deptId;
	
	@Column(name="PROJ_ID")
	private String projId;
	
	@Column(name="STK_ID")
	private String stkId;
	
	@Column(name="ROUTE_ID")
	private String routeId;
	
	/**
	 * Quantities are BigDecimal, whose equals also compares scale. For example, new
	 * BigDecimal("5.0").equals(new BigDecimal("5.00")) is false, while compareTo returns 0 for the
	 * same pair. Compare these fields with compareTo.
	 */
	@Column(name="PLAN_QTY")
	private BigDecimal planQty;
	
	@Column(name="FINISH_QTY")
	private BigDecimal finishQty;
	
	@Column(name="BAD_QTY")
	private BigDecimal badQty;
	
	@Column(name="SUPP_ID")
	private String suppId;
	
	@Column(name="SUPP_NAME")
	private String suppName;
	
	@Column(name="SRC_APP_CODE")
	private String srcAppCode;
	
	@Column(name="SRC_LOC_ID")
	private String srcLocId;
	
	/**
	 * The src-prefixed fields and the mps-prefixed fields each pair a BigInteger key with a String
	 * id. Each field is set independently, and nothing in this class keeps a key and its id in
	 * step.
	 */
	@Column(name="SRC_REC_KEY")
	private BigInteger srcRecKey;
	
	@Column(name="SRC_ITEM_REC_KEY")
	private BigInteger srcItemRecKey;
	
	@Column(name="SRC_CUST_ID")
	private String srcCustId;
	
	@Column(name="SRC_DOC_ID")
	private String srcDocId;
	
	@Column(name="MPS_REC_KEY")
	private BigInteger mpsRecKey;
	
	@Column(name="MPS_DOC_ID")
	private String mpsDocId;
	
	@Column(name="REF1")
	private String ref1;
	
	@Column(name="REF2")
	private String ref2;
	
	@Column(name="REF3")
	private String ref3;
	
	@Column(name="REF4")
	private String ref4;
	
	@Column(name="REMARK")
	private String remark;
	
	/**
	 * The per-unit standard cost fields and the TOTAL_STD_* fields below are stored independently.
	 * No code here computes a total from a unit cost and a quantity, so callers must keep them
	 * consistent.
	 */
	@Column(name="STD_MAT_COST")
	private BigDecimal stdMatCost;
	
	@Column(name="STD_LB_COST")
	private BigDecimal stdLbCost;
	
	@Column(name="STD_OPT_COST")
	private BigDecimal stdOptCost;
	
	@Column(name="STD_OS_COST")
	private BigDecimal stdOsCost;
	
	@Column(name="STD_FOH_COST")
	private BigDecimal stdFohCost;
	
	@Column(name="STD_VOH_COST")
	private BigDecimal stdVohCost;
	
	@Column(name="TOTAL_STD_MAT_COST")
	private BigDecimal totalStdMatCost;
	
	@Column(name="TOTAL_STD_LB_COST")
	private BigDecimal totalStdLbCost;
	
	@Column(name="TOTAL_STD_FOH_COST")
	private BigDecimal totalStdFohCost;
	
	@Column(name="TOTAL_STD_VOH_COST")
	private BigDecimal totalStdVohCost;
	
	@Column(name="TOTAL_STD_OPT_COST")
	private BigDecimal totalStdOptCost;
	
	@Column(name="TOTAL_STD_OS_COST")
	private BigDecimal totalStdOsCost;
	
	/**
	 * stdCost is a BigInteger, unlike the BigDecimal cost fields around it, so it holds only whole
	 * numbers.
	 */
	@Column(name="STD_COST")
	private BigInteger stdCost;
	
	/**
	 * The line-level fields start here. One instance therefore holds both a recKey and a
	 * lineRecKey, and nothing in the class links the two.
	 */
	@Column(name="LINE_REC_KEY")
	private BigInteger lineRecKey;
	
	@Column(name="MAT_NO")
	private BigDecimal matNo;
	
	@Column(name="STK_ID_MAT")
	private String stkIdMat;
	
	/**
	 * The five stkattr fields are plain, independent strings. No code here requires that they be
	 * filled in order.
	 */
	@Column(name="STKATTR1")
	private String stkattr1;
	
	@Column(name="STKATTR2")
	private String stkattr2;
	
	@Column(name="STKATTR3")
	private String stkattr3;
	
	@Column(name="STKATTR4")
	private String stkattr4;
	
	@Column(name="STKATTR5")
	private String stkattr5;
	
	@Column(name="LINE_TYPE")
	private Character lineType;
	
	@Column(name="CHK_FLG")
	private Character chkFlg;
	
	/**
	 * matQty, shrinkQty, adjQty, issueQty and returnQty are stored as given. No code here enforces
	 * a sign, a bound or any relation among them.
	 */
	@Column(name="MAT_QTY")
	private BigDecimal matQty;
	
	@Column(name="SHRINK_QTY")
	private BigDecimal shrinkQty;
	
	@Column(name="ADJ_QTY")
	private BigDecimal adjQty;
	
	@Column(name="ISSUE_QTY")
	private BigDecimal issueQty;
	
	@Column(name="RETURN_QTY")
	private BigDecimal returnQty;
	
	/**
	 * overIssueRate is a BigDecimal with no range check. A negative value or one above any limit
	 * is stored unchanged.
	 */
	@Column(name="OVER_ISSUE_RATE")
	private BigDecimal overIssueRate;
	
	@Column(name="LINE_DUE_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date lineDueDate;
	
	@Column(name="LINE_REF1")
	private String lineRef1;
	
	@Column(name="LINE_REF2")
	private String lineRef2;
	
	@Column(name="LINE_REF3")
	private String lineRef3;
	
	@Column(name="LINE_REF4")
	private String lineRef4;
	
	@Column(name="LINE_REMARK")
	private String lineRemark;
	
	@Column(name="MAT_REC_KEY")
	private BigInteger matRecKey;
	
	@Column(name="OPT_ID")
	private String optId;
	
	@Column(name="MATIR_QTY")
	private BigDecimal matirQty;
	
	@Column(name="ONHAND_QTY")
	private BigDecimal onhandQty;
	
	@Column(name="BULK_FLG")
	private Character bulkFlg;

	/**
	 * Every getter returns its field directly, and every setter assigns its argument directly.
	 * None of them validates, copies or rejects null, so passing null clears the field.
	 */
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
	 * The Date returned is the stored instance itself. Because java.util.Date is mutable, a caller
	 * calling setTime on it changes this bean's docDate as well.
	 */
	public Date getDocDate() {
		return docDate;
	}

	/**
	 * The caller's Date reference is kept, not copied. Mutating that Date after the call changes
	 * the value this bean holds, and this applies to every Date setter in the class.
	 */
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

	public Character getWoType() {
		return woType;
	}

	public void setWoType(Character woType) {
		this.woType = woType;
	}

	public String getWotypeId() {
		return wotypeId;
	}

	public void setWotypeId(String wotypeId) {
		this.wotypeId = wotypeId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(Date completeDate) {
		this.completeDate = completeDate;
	}

	public BigInteger getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigInteger leadTime) {
		this.leadTime = leadTime;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	/**
	 * BigDecimal and BigInteger are immutable, so sharing the returned reference cannot alter this
	 * bean, unlike the Date getters.
	 */
	public BigDecimal getPlanQty() {
		return planQty;
	}

	/**
	 * Any scale is accepted as passed. Setting 5 and later 5.00 stores two values that are unequal
	 * under equals.
	 */
	public void setPlanQty(BigDecimal planQty) {
		this.planQty = planQty;
	}

	public BigDecimal getFinishQty() {
		return finishQty;
	}

	public void setFinishQty(BigDecimal finishQty) {
		this.finishQty = finishQty;
	}

	public BigDecimal getBadQty() {
		return badQty;
	}

	public void setBadQty(BigDecimal badQty) {
		this.badQty = badQty;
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

	public String getSrcAppCode() {
		return srcAppCode;
	}

	public void setSrcAppCode(String srcAppCode) {
		this.srcAppCode = srcAppCode;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public BigInteger getSrcItemRecKey() {
		return srcItemRecKey;
	}

	public void setSrcItemRecKey(BigInteger srcItemRecKey) {
		this.srcItemRecKey = srcItemRecKey;
	}

	public String getSrcCustId() {
		return srcCustId;
	}

	public void setSrcCustId(String srcCustId) {
		this.srcCustId = srcCustId;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public BigInteger getMpsRecKey() {
		return mpsRecKey;
	}

	public void setMpsRecKey(BigInteger mpsRecKey) {
		this.mpsRecKey = mpsRecKey;
	}

	public String getMpsDocId() {
		return mpsDocId;
	}

	public void setMpsDocId(String mpsDocId) {
		this.mpsDocId = mpsDocId;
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

	public BigDecimal getStdMatCost() {
		return stdMatCost;
	}

	public void setStdMatCost(BigDecimal stdMatCost) {
		this.stdMatCost = stdMatCost;
	}

	public BigDecimal getStdLbCost() {
		return stdLbCost;
	}

	public void setStdLbCost(BigDecimal stdLbCost) {
		this.stdLbCost = stdLbCost;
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

	public BigDecimal getStdFohCost() {
		return stdFohCost;
	}

	public void setStdFohCost(BigDecimal stdFohCost) {
		this.stdFohCost = stdFohCost;
	}

	public BigDecimal getStdVohCost() {
		return stdVohCost;
	}

	public void setStdVohCost(BigDecimal stdVohCost) {
		this.stdVohCost = stdVohCost;
	}

	public BigDecimal getTotalStdMatCost() {
		return totalStdMatCost;
	}

	public void setTotalStdMatCost(BigDecimal totalStdMatCost) {
		this.totalStdMatCost = totalStdMatCost;
	}

	public BigDecimal getTotalStdLbCost() {
		return totalStdLbCost;
	}

	public void setTotalStdLbCost(BigDecimal totalStdLbCost) {
		this.totalStdLbCost = totalStdLbCost;
	}

	public BigDecimal getTotalStdFohCost() {
		return totalStdFohCost;
	}

	public void setTotalStdFohCost(BigDecimal totalStdFohCost) {
		this.totalStdFohCost = totalStdFohCost;
	}

	public BigDecimal getTotalStdVohCost() {
		return totalStdVohCost;
	}

	public void setTotalStdVohCost(BigDecimal totalStdVohCost) {
		this.totalStdVohCost = totalStdVohCost;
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

	/**
	 * The returned value is a whole-number BigInteger, unlike the BigDecimal cost getters.
	 */
	public BigInteger getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigInteger stdCost) {
		this.stdCost = stdCost;
	}

	/**
	 * The line key returned here is independent of getRecKey. A line-level lookup has to read both
	 * values.
	 */
	public BigInteger getLineRecKey() {
		return lineRecKey;
	}

	public void setLineRecKey(BigInteger lineRecKey) {
		this.lineRecKey = lineRecKey;
	}

	public BigDecimal getMatNo() {
		return matNo;
	}

	public void setMatNo(BigDecimal matNo) {
		this.matNo = matNo;
	}

	public String getStkIdMat() {
		return stkIdMat;
	}

	public void setStkIdMat(String stkIdMat) {
		this.stkIdMat = stkIdMat;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public Character getChkFlg() {
		return chkFlg;
	}

	public void setChkFlg(Character chkFlg) {
		this.chkFlg = chkFlg;
	}

	public BigDecimal getMatQty() {
		return matQty;
	}

	public void setMatQty(BigDecimal matQty) {
		this.matQty = matQty;
	}

	public BigDecimal getShrinkQty() {
		return shrinkQty;
	}

	public void setShrinkQty(BigDecimal shrinkQty) {
		this.shrinkQty = shrinkQty;
	}

	public BigDecimal getAdjQty() {
		return adjQty;
	}

	public void setAdjQty(BigDecimal adjQty) {
		this.adjQty = adjQty;
	}

	public BigDecimal getIssueQty() {
		return issueQty;
	}

	public void setIssueQty(BigDecimal issueQty) {
		this.issueQty = issueQty;
	}

	public BigDecimal getReturnQty() {
		return returnQty;
	}

	public void setReturnQty(BigDecimal returnQty) {
		this.returnQty = returnQty;
	}

	public BigDecimal getOverIssueRate() {
		return overIssueRate;
	}

	public void setOverIssueRate(BigDecimal overIssueRate) {
		this.overIssueRate = overIssueRate;
	}

	/**
	 * Like docDate, the lineDueDate getter and setter share the Date instance with the caller
	 * rather than copying it.
	 */
	public Date getLineDueDate() {
		return lineDueDate;
	}

	public void setLineDueDate(Date lineDueDate) {
		this.lineDueDate = lineDueDate;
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

	public void setLineRemark(String lineRemark) {
		this.lineRemark = lineRemark;
	}

	public BigInteger getMatRecKey() {
		return matRecKey;
	}

	public void setMatRecKey(BigInteger matRecKey) {
		this.matRecKey = matRecKey;
	}

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public BigDecimal getMatirQty() {
		return matirQty;
	}

	public void setMatirQty(BigDecimal matirQty) {
		this.matirQty = matirQty;
	}

	public BigDecimal getOnhandQty() {
		return onhandQty;
	}

	public void setOnhandQty(BigDecimal onhandQty) {
		this.onhandQty = onhandQty;
	}

	/**
	 * Returns null until setBulkFlg has been called, since the field has no default.
	 */
	public Character getBulkFlg() {
		return bulkFlg;
	}

	/**
	 * Accepts any single character or null, with no check against a fixed set of flag values.
	 */
	public void setBulkFlg(Character bulkFlg) {
		this.bulkFlg = bulkFlg;
	}
	
}
