/*
 * Carries one SHOP_TASK_ALERT row, which links a TASK_ID to an ALERT_USER_ID with an Integer
 * SORT_NUM, plus a text TIME_STAMP and created/last-updated audit pairs. Every field is a plain
 * holder set by the caller, and no audit value is filled in automatically.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOP_TASK_ALERT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOP_TASK_ALERT")
public class ShopTaskAlert implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ALERT_USER_ID", length = 32)
	private String alertUserId;
	/**
	 * SORT_NUM is a boxed Integer and may be null. Sorting alerts by unboxing it to int throws
	 * NullPointerException for such rows, so handle null before comparing.
	 */
	@Column(name = "SORT_NUM")
	private Integer sortNum;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;

	/**
	 * The timestamp is kept as a String of up to 64 characters, separate from the Date-typed
	 * CREATE_DATE and LASTUPDATE.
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

	public ShopTaskAlert() {
	}

	public ShopTaskAlert(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getAlertUserId() {
		return alertUserId;
	}

	public void setAlertUserId(String alertUserId) {
		this.alertUserId = alertUserId;
	}

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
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
	 * The stored Date object is shared with the caller in both directions, so later mutation of it
	 * is visible here.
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

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
