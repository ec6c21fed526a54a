/*
 * Carries one SHOP_TASK row: a task id and name within an org, several single-character flag and
 * mode columns, a text due time, and audit columns for who created and last changed the row and
 * when. The audit values are ordinary fields, so nothing here fills CREATE_DATE, LASTUPDATE or the
 * user ids automatically, and callers must set them before the object is stored.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOP_TASK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOP_TASK")
public class ShopTask implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * STATUS_FLG, like FORCE_MSG_FLG, TASK_MODE and TASK_TYPE below, is a boxed Character. It can
	 * therefore be null, so compare it with equals, or check for null before unboxing it to char.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * DUE_TIME is free text of up to 256 characters, not a Date, so any parsing or ordering by
	 * time is left to callers.
	 */
	@Column(name = "DUE_TIME", length = 256)
	private String dueTime;
	@Column(name = "FORCE_MSG_FLG")
	private Character forceMsgFlg;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;
	@Column(name = "TASK_MODE")
	private Character taskMode;
	@Column(name = "TASK_NAME", length = 512)
	private String taskName;
	@Column(name = "TASK_TYPE")
	private Character taskType;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public ShopTask() {
	}

	/**
	 * Fills only recKey, so all flags, text and audit fields start as null.
	 */
	public ShopTask(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getDueTime() {
		return dueTime;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public Character getForceMsgFlg() {
		return forceMsgFlg;
	}

	public void setForceMsgFlg(Character forceMsgFlg) {
		this.forceMsgFlg = forceMsgFlg;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Character getTaskMode() {
		return taskMode;
	}

	public void setTaskMode(Character taskMode) {
		this.taskMode = taskMode;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public Character getTaskType() {
		return taskType;
	}

	public void setTaskType(Character taskType) {
		this.taskType = taskType;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * The Date getters return the stored object itself, and the setters keep the caller's object.
	 * Mutating such a Date afterwards therefore changes this instance's value too.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
