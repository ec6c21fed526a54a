/*
 * Holds one TRUCKROUTE_SHOP row, which links a truckroute id to a shop id within an organisation,
 * with a sort number and audit fields. Every field maps to a column by @Column and has a plain
 * getter and setter that store the value unchecked; nothing here orders, validates or links rows.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKROUTE_SHOP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKROUTE_SHOP")
public class TruckrouteShop implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	/**
	 * Sort position as a BigDecimal that is never compared or renumbered here. Callers ordering
	 * rows should use compareTo, because 2 and 2.0 differ under equals but compareTo returns 0 for
	 * them.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "TRUCKROUTE_ID", length = 32)
	private String truckrouteId;
	/**
	 * Audit user ids and dates are ordinary fields that this class never fills; the code saving a
	 * row must set them.
	 */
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

	public TruckrouteShop() {
	}

	/**
	 * Sets only recKey and leaves the rest null.
	 */
	public TruckrouteShop(BigDecimal recKey) {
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

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getTruckrouteId() {
		return truckrouteId;
	}

	public void setTruckrouteId(String truckrouteId) {
		this.truckrouteId = truckrouteId;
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
