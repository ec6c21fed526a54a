/*
 * Mutable bean holding reference keys, text ids (funcId, nodeId, taskId, userId), two flags, a
 * name, two longer text columns and the audit columns. Values pass through accessors unchanged,
 * with no validation. It shares several field names with WfdTask, but nothing here links the two
 * types or copies values between them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFMAS_NODE_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFMAS_NODE_TASK")
public class WfmasNodeTask implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * allFuncUser and allowBatch are each one string of up to 256 characters by mapping. Nothing
	 * here splits or parses them.
	 */
	@Column(name = "ALL_FUNC_USER", length = 256)
	private String allFuncUser;
	@Column(name = "ALLOW_BATCH", length = 256)
	private String allowBatch;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
	/**
	 * mustFlg and sysFlg are nullable Characters with no allowed-value check.
	 */
	@Column(name = "MUST_FLG")
	private Character mustFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	@Column(name = "SYS_FLG")
	private Character sysFlg;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;
	/**
	 * The length of 32 is mapping metadata. setUserId accepts longer strings without error.
	 */
	@Column(name = "USER_ID", length = 32)
	private String userId;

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

	public WfmasNodeTask() {
	}

	/**
	 * Sets only recKey. The ids, flags and audit fields start null.
	 */
	public WfmasNodeTask(BigDecimal recKey) {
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

	public String getAllFuncUser() {
		return allFuncUser;
	}

	public void setAllFuncUser(String allFuncUser) {
		this.allFuncUser = allFuncUser;
	}

	public String getAllowBatch() {
		return allowBatch;
	}

	public void setAllowBatch(String allowBatch) {
		this.allowBatch = allowBatch;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public Character getMustFlg() {
		return mustFlg;
	}

	public void setMustFlg(Character mustFlg) {
		this.mustFlg = mustFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public Character getSysFlg() {
		return sysFlg;
	}

	public void setSysFlg(Character sysFlg) {
		this.sysFlg = sysFlg;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	/**
	 * Returns the held Date reference, so mutating it changes this bean.
	 */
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

	/**
	 * Stores the caller's Date object itself. Later changes the caller makes to it show through in
	 * getLastupdate.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
