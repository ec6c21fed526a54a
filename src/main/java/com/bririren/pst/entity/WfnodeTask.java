/*
 * Holds one WFNODE_TASK row as a mutable bean. Each private field is tied to a column by its
 * @Column annotation, and the getters and setters only read and write those fields, with no
 * checks, defaults or derived values. Every field starts null, including recKey unless the
 * one-argument constructor is used, so code that reads a row must allow for nulls. createDate and
 * lastupdate are never filled in by this class; whoever saves the bean sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFNODE_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFNODE_TASK")
public class WfnodeTask implements Serializable {

	/**
	 * The UID is fixed at 1, so adding or removing fields does not change it; older serialized
	 * copies still load, and fields they lack come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, whose equals also compares scale: 5 and 5.0 are unequal under equals
	 * though compareTo returns 0, so compare keys with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The Character flags (allFuncUser, mustFlg, sysFlg) are boxed, so null stands for an unset
	 * column, and unboxing a null one to char throws NullPointerException.
	 */
	@Column(name = "ALL_FUNC_USER")
	private Character allFuncUser;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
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
	@Column(name = "TASK_NO", length = 64)
	private String taskNo;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	/**
	 * timeStamp is plain text of up to 64 characters and is never computed from lastupdate or any
	 * other field here.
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

	public WfnodeTask() {
	}

	/**
	 * Only recKey is set; every other field stays null until its setter runs.
	 */
	public WfnodeTask(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getAllFuncUser() {
		return allFuncUser;
	}

	public void setAllFuncUser(Character allFuncUser) {
		this.allFuncUser = allFuncUser;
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

	public String getTaskNo() {
		return taskNo;
	}

	public void setTaskNo(String taskNo) {
		this.taskNo = taskNo;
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
}
