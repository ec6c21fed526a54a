/*
 * Carries one WFD_NODE row, the widest record here: DOC_ID and DOC_DATE, status and completion
 * columns, the ACK_, APPOINT_ and COMPLETE_ user columns with their dates, lead-time columns, two
 * amounts, two quantities and totals, a group of SRC_ columns, two store ids, the BigInteger keys
 * WFD_MAS_REC_KEY and WFMAS_NODE_REC_KEY, and the audit columns. Every method is a plain getter or
 * setter, so no field is derived from another: COMPLETE_FLG, COMPLETE_DATE and COMPLETE_USER_ID,
 * for example, change only when each one's own setter is called. Dates are java.util.Date objects
 * shared by reference with callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_NODE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_NODE")
public class WfdNode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * TIME_STAMP is a String of up to 64 characters, not a Date; nothing here formats or parses
	 * it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * STATUS_FLG, AUTO_FLG, COMPLETE_FLG, LEAD_TYPE and SRC_TYPE are boxed Characters; each is
	 * null until set, so compare them with equals rather than unboxing to char.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACK_DATE")
	private Date ackDate;
	@Column(name = "ACK_USER_ID", length = 32)
	private String ackUserId;
	@Column(name = "APPOINT_USER_ID", length = 32)
	private String appointUserId;
	@Column(name = "AUTO_FLG")
	private Character autoFlg;
	@Column(name = "CLOSE_DATE")
	private Date closeDate;
	/**
	 * COMPLETE_DATE, COMPLETE_FLG and COMPLETE_USER_ID are separate fields; setting one leaves the
	 * others as they were, so a row can show a completion date with a null COMPLETE_FLG.
	 */
	@Column(name = "COMPLETE_DATE")
	private Date completeDate;
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "COMPLETE_USER_ID", length = 32)
	private String completeUserId;
	/**
	 * CS_ID and PROJ_ID allow 16 characters, while FUNC_ID, USER_ID and the other user id columns
	 * allow 32; these limits are declared in the annotations, not checked by the setters.
	 */
	@Column(name = "CS_ID", length = 16)
	private String csId;
	@Column(name = "DUE_DATE")
	private Date dueDate;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
	/**
	 * LEAD_TIME is a whole-number BigInteger, and its unit is kept apart as text in LEAD_TIME_UOM,
	 * so the number alone does not say which unit it counts.
	 */
	@Column(name = "LEAD_TIME")
	private BigInteger leadTime;
	@Column(name = "LEAD_TIME_UOM", length = 32)
	private String leadTimeUom;
	@Column(name = "LEAD_TYPE")
	private Character leadType;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * NODE_AMT1, NODE_AMT2, NODE_QTY1 and NODE_QTY2 are stored separately from TOTAL_AMT and
	 * TOTAL_QTY; no setter sums them, so amounts of 10 and 5 do not make TOTAL_AMT 15 unless
	 * setTotalAmt is called with 15.
	 */
	@Column(name = "NODE_AMT1")
	private BigDecimal nodeAmt1;
	@Column(name = "NODE_AMT2")
	private BigDecimal nodeAmt2;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	@Column(name = "NODE_QTY1")
	private BigDecimal nodeQty1;
	@Column(name = "NODE_QTY2")
	private BigDecimal nodeQty2;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * The SRC_ columns are independent fields with no check that SRC_REC_KEY, SRC_DOC_ID,
	 * SRC_ORG_ID and SRC_LOC_ID agree with each other.
	 */
	@Column(name = "SRC_APP_CODE", length = 32)
	private String srcAppCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_ORG_ID", length = 8)
	private String srcOrgId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "SRC_TYPE")
	private Character srcType;
	@Column(name = "SRC_TYPE_NAME", length = 512)
	private String srcTypeName;
	/**
	 * SRCT_REC_KEY is a separate BigInteger column from SRC_REC_KEY; the names differ by one
	 * letter, so take care to call setSrctRecKey or setSrcRecKey as intended.
	 */
	@Column(name = "SRCT_REC_KEY")
	private BigInteger srctRecKey;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "STORE_ID1", length = 32)
	private String storeId1;
	@Column(name = "STORE_ID2", length = 32)
	private String storeId2;
	/**
	 * TASK_NUM is a BigDecimal with no declared scale, so 3 and 3.0 are both possible values and
	 * are unequal under equals.
	 */
	@Column(name = "TASK_NUM")
	private BigDecimal taskNum;
	@Column(name = "TOTAL_AMT")
	private BigDecimal totalAmt;
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "WF_ID", length = 32)
	private String wfId;
	/**
	 * WFD_MAS_REC_KEY and WFMAS_NODE_REC_KEY are BigInteger while REC_KEY is BigDecimal; convert
	 * with new BigDecimal(value) before comparing with compareTo.
	 */
	@Column(name = "WFD_MAS_REC_KEY")
	private BigInteger wfdMasRecKey;
	@Column(name = "WFMAS_NODE_REC_KEY")
	private BigInteger wfmasNodeRecKey;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	public WfdNode() {
	}

	/**
	 * Sets only recKey; all dates, flags, amounts and keys start as null, so code that reads
	 * getTotalAmt() on such an object must handle null.
	 */
	public WfdNode(BigDecimal recKey) {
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

	public Date getAckDate() {
		return ackDate;
	}

	/**
	 * Stores the caller's Date object itself; changing that object later also changes ACK_DATE
	 * here.
	 */
	public void setAckDate(Date ackDate) {
		this.ackDate = ackDate;
	}

	public String getAckUserId() {
		return ackUserId;
	}

	public void setAckUserId(String ackUserId) {
		this.ackUserId = ackUserId;
	}

	public String getAppointUserId() {
		return appointUserId;
	}

	public void setAppointUserId(String appointUserId) {
		this.appointUserId = appointUserId;
	}

	public Character getAutoFlg() {
		return autoFlg;
	}

	public void setAutoFlg(Character autoFlg) {
		this.autoFlg = autoFlg;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public Date getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(Date completeDate) {
		this.completeDate = completeDate;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public String getCompleteUserId() {
		return completeUserId;
	}

	public void setCompleteUserId(String completeUserId) {
		this.completeUserId = completeUserId;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	/**
	 * Returns the BigInteger as stored; it may be null, and longValue silently drops high bits if
	 * the value exceeds the long range.
	 */
	public BigInteger getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigInteger leadTime) {
		this.leadTime = leadTime;
	}

	public String getLeadTimeUom() {
		return leadTimeUom;
	}

	public void setLeadTimeUom(String leadTimeUom) {
		this.leadTimeUom = leadTimeUom;
	}

	public Character getLeadType() {
		return leadType;
	}

	public void setLeadType(Character leadType) {
		this.leadType = leadType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNodeAmt1() {
		return nodeAmt1;
	}

	public void setNodeAmt1(BigDecimal nodeAmt1) {
		this.nodeAmt1 = nodeAmt1;
	}

	public BigDecimal getNodeAmt2() {
		return nodeAmt2;
	}

	public void setNodeAmt2(BigDecimal nodeAmt2) {
		this.nodeAmt2 = nodeAmt2;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public BigDecimal getNodeQty1() {
		return nodeQty1;
	}

	public void setNodeQty1(BigDecimal nodeQty1) {
		this.nodeQty1 = nodeQty1;
	}

	public BigDecimal getNodeQty2() {
		return nodeQty2;
	}

	public void setNodeQty2(BigDecimal nodeQty2) {
		this.nodeQty2 = nodeQty2;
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

	public String getSrcAppCode() {
		return srcAppCode;
	}

	public void setSrcAppCode(String srcAppCode) {
		this.srcAppCode = srcAppCode;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public String getSrcOrgId() {
		return srcOrgId;
	}

	public void setSrcOrgId(String srcOrgId) {
		this.srcOrgId = srcOrgId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public Character getSrcType() {
		return srcType;
	}

	public void setSrcType(Character srcType) {
		this.srcType = srcType;
	}

	public String getSrcTypeName() {
		return srcTypeName;
	}

	public void setSrcTypeName(String srcTypeName) {
		this.srcTypeName = srcTypeName;
	}

	public BigInteger getSrctRecKey() {
		return srctRecKey;
	}

	public void setSrctRecKey(BigInteger srctRecKey) {
		this.srctRecKey = srctRecKey;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * START_DATE and DUE_DATE are not compared here, so a due date earlier than the start date is
	 * accepted.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStoreId1() {
		return storeId1;
	}

	public void setStoreId1(String storeId1) {
		this.storeId1 = storeId1;
	}

	public String getStoreId2() {
		return storeId2;
	}

	public void setStoreId2(String storeId2) {
		this.storeId2 = storeId2;
	}

	public BigDecimal getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(BigDecimal taskNum) {
		this.taskNum = taskNum;
	}

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	/**
	 * Stores the given total without checking it against NODE_AMT1 and NODE_AMT2 or against zero,
	 * so negative amounts pass through.
	 */
	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
	}

	public BigInteger getWfdMasRecKey() {
		return wfdMasRecKey;
	}

	public void setWfdMasRecKey(BigInteger wfdMasRecKey) {
		this.wfdMasRecKey = wfdMasRecKey;
	}

	public BigInteger getWfmasNodeRecKey() {
		return wfmasNodeRecKey;
	}

	public void setWfmasNodeRecKey(BigInteger wfmasNodeRecKey) {
		this.wfmasNodeRecKey = wfmasNodeRecKey;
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

	/**
	 * Returns the stored Date reference rather than a copy, so calling setTime on it changes this
	 * row's LASTUPDATE.
	 */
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
}
