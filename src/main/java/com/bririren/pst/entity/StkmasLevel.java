/*
 * Carries a STKMAS_LEVEL row as a mutable Serializable bean holding level and quantity thresholds
 * for stkId within orgId, plus audit columns. Each field maps by @Column to a same-named column,
 * and the accessors only store and return values, so any ordering between the thresholds is left
 * to callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_LEVEL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_LEVEL")
public class StkmasLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * No check keeps minStkLevel at or below reorderLevel or maxStkLevel; for example, minStkLevel
	 * 50 with maxStkLevel 20 is stored as given.
	 */
	@Column(name = "MAX_STK_LEVEL")
	private BigDecimal maxStkLevel;
	@Column(name = "MIN_ORDER_LEVEL")
	private BigDecimal minOrderLevel;
	/**
	 * minOrderQty and minOrderLevel are separate columns; setting one never alters the other.
	 */
	@Column(name = "MIN_ORDER_QTY")
	private BigDecimal minOrderQty;
	@Column(name = "MIN_STK_LEVEL")
	private BigDecimal minStkLevel;
	@Column(name = "MIN_TRIGER_QTY")
	private BigDecimal minTrigerQty;
	/**
	 * All thresholds are BigDecimal and may be null; compare them with compareTo, since equals
	 * treats 10 and 10.0 as different.
	 */
	@Column(name = "REORDER_LEVEL")
	private BigDecimal reorderLevel;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * createDate and lastupdate keep the Date passed in, not a copy.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public StkmasLevel() {
	}

	/**
	 * Sets only recKey; all thresholds start null.
	 */
	public StkmasLevel(BigDecimal recKey) {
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

	public BigDecimal getMaxStkLevel() {
		return maxStkLevel;
	}

	public void setMaxStkLevel(BigDecimal maxStkLevel) {
		this.maxStkLevel = maxStkLevel;
	}

	public BigDecimal getMinOrderLevel() {
		return minOrderLevel;
	}

	public void setMinOrderLevel(BigDecimal minOrderLevel) {
		this.minOrderLevel = minOrderLevel;
	}

	public BigDecimal getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(BigDecimal minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public BigDecimal getMinStkLevel() {
		return minStkLevel;
	}

	public void setMinStkLevel(BigDecimal minStkLevel) {
		this.minStkLevel = minStkLevel;
	}

	public BigDecimal getMinTrigerQty() {
		return minTrigerQty;
	}

	public void setMinTrigerQty(BigDecimal minTrigerQty) {
		this.minTrigerQty = minTrigerQty;
	}

	public BigDecimal getReorderLevel() {
		return reorderLevel;
	}

	public void setReorderLevel(BigDecimal reorderLevel) {
		this.reorderLevel = reorderLevel;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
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
