package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFNODE_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFNODE_TASK")
public class WfnodeTask implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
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

	public WfnodeTask() {
	}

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
}
