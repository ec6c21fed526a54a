package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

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
	@Column(name = "SORT_NUM")
	private Integer sortNum;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;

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
}
