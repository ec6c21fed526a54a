/*
 * Holds the column values of a single record as a mutable bean. Each field is bound to a column of
 * the class's table through @Column, and each getter and setter returns or stores the value
 * unchanged, with no checks, trimming or defaults. Nothing here reads or writes the database:
 * values arrive through a constructor or setters and stay null until set. Key columns use two
 * numeric types, BigDecimal for recKey and BigInteger for srcRecKey and wfdMasRecKey, so code that
 * matches keys must convert between them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_TASK")
public class WfdTask implements Serializable {

	/**
	 * Kept at 1 so serialized copies stay readable after fields change. Java serialization then
	 * leaves added fields at their defaults and drops fields that are no longer declared.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal.equals also compares scale, so new BigDecimal("5") and new BigDecimal("5.0") are
	 * unequal even though compareTo returns 0. Compare keys by value.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Character rather than char, so an unset flag reads as null. Unboxing that null to char
	 * throws NullPointerException.
	 */
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	/**
	 * The length of 2000 is mapping metadata only. setRemark stores a longer string without
	 * complaint.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * BigInteger, unlike recKey. new BigDecimal(srcRecKey) has scale 0, so it equals a recKey only
	 * when that key also has scale 0.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;
	@Column(name = "WFD_MAS_REC_KEY")
	private BigInteger wfdMasRecKey;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "COMPLETE_DATE")
	private Date completeDate;
	@Column(name = "COMPLETE_USER_ID", length = 32)
	private String completeUserId;

	/**
	 * Kept as text. It is never parsed or compared as a time here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "DOC_ID")
	private String docId;

	/**
	 * Leaves every field null, for code that fills the bean through setters.
	 */
	public WfdTask() {
	}

	/**
	 * Sets only the key. Every other field stays null until its setter runs.
	 */
	public WfdTask(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public BigInteger getWfdMasRecKey() {
		return wfdMasRecKey;
	}

	public void setWfdMasRecKey(BigInteger wfdMasRecKey) {
		this.wfdMasRecKey = wfdMasRecKey;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	/**
	 * Returns the same Date object the bean holds, not a copy. A caller that mutates it changes
	 * this bean's state.
	 */
	public Date getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(Date completeDate) {
		this.completeDate = completeDate;
	}

	public String getCompleteUserId() {
		return completeUserId;
	}

	public void setCompleteUserId(String completeUserId) {
		this.completeUserId = completeUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
}
