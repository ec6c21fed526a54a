/*
 * Carries one SHOP_TASK_LIST row: a task occurrence for a shop, user and location within an org,
 * with its status and force-message flags, an acknowledging user, an action date and a referenced
 * property id. Fields are plain holders, so setters store values as given and getters return them
 * unchanged, with no checks on null or length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOP_TASK_LIST.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOP_TASK_LIST")
public class ShopTaskList implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * STATUS_FLG and FORCE_MSG_FLG are boxed Characters that may be null, so unboxing them to char
	 * without a null check throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACK_USER_ID", length = 32)
	private String ackUserId;
	/**
	 * ACTION_DATE is a java.util.Date here, whereas the task and assignment rows keep their times
	 * as text.
	 */
	@Column(name = "ACTION_DATE")
	private Date actionDate;
	@Column(name = "FORCE_MSG_FLG")
	private Character forceMsgFlg;
	@Column(name = "REF_PROPERTY_ID", length = 32)
	private String refPropertyId;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public ShopTaskList() {
	}

	public ShopTaskList(BigDecimal recKey) {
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

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAckUserId() {
		return ackUserId;
	}

	public void setAckUserId(String ackUserId) {
		this.ackUserId = ackUserId;
	}

	/**
	 * Returns the stored Date itself, and setActionDate keeps the caller's object, so changes made
	 * to it outside this instance show through here.
	 */
	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public Character getForceMsgFlg() {
		return forceMsgFlg;
	}

	public void setForceMsgFlg(Character forceMsgFlg) {
		this.forceMsgFlg = forceMsgFlg;
	}

	public String getRefPropertyId() {
		return refPropertyId;
	}

	public void setRefPropertyId(String refPropertyId) {
		this.refPropertyId = refPropertyId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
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
}
