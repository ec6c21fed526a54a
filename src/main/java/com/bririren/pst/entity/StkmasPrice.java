/*
 * Holds one STKMAS_PRICE row: a stkId and orgId, an effective date, a currency, discount values,
 * list, minimum, net and retail prices, a standard cost, and audit columns. Each field maps to its
 * column through @Column. The getters and setters only return or assign their field, so no price
 * is derived from another and no date is checked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_PRICE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_PRICE")
public class StkmasPrice implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * eftDate is a mutable Date held by reference: setEftDate keeps the caller's instance and
	 * getEftDate returns it. Changing that Date afterwards moves this row's effective date too.
	 */
	@Column(name = "EFT_DATE")
	private Date eftDate;
	/**
	 * Prices are BigDecimal, so equals distinguishes 10.0 from 10.00 while compareTo treats them
	 * as equal. Use compareTo when checking whether a price changed.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MIN_PRICE")
	private BigDecimal minPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "RETAIL_DISC_CHR", length = 32)
	private String retailDiscChr;
	@Column(name = "RETAIL_DISC_NUM")
	private BigDecimal retailDiscNum;
	@Column(name = "RETAIL_LIST_PRICE")
	private BigDecimal retailListPrice;
	@Column(name = "RETAIL_MIN_PRICE")
	private BigDecimal retailMinPrice;
	@Column(name = "RETAIL_NET_PRICE")
	private BigDecimal retailNetPrice;
	@Column(name = "STD_COST")
	private BigDecimal stdCost;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * These user ids are declared before TIME_STAMP here, unlike in the other beans. Declaration
	 * order does not matter, because each field maps to its column by name.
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

	public StkmasPrice() {
	}

	/**
	 * Only recKey is set; the prices and eftDate start null, so callers doing arithmetic must
	 * handle null first.
	 */
	public StkmasPrice(BigDecimal recKey) {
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

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public Date getEftDate() {
		return eftDate;
	}

	public void setEftDate(Date eftDate) {
		this.eftDate = eftDate;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	/**
	 * setMinPrice does not compare the value with listPrice or netPrice, so a minimum above the
	 * list price is kept as given.
	 */
	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public String getRetailDiscChr() {
		return retailDiscChr;
	}

	public void setRetailDiscChr(String retailDiscChr) {
		this.retailDiscChr = retailDiscChr;
	}

	public BigDecimal getRetailDiscNum() {
		return retailDiscNum;
	}

	public void setRetailDiscNum(BigDecimal retailDiscNum) {
		this.retailDiscNum = retailDiscNum;
	}

	public BigDecimal getRetailListPrice() {
		return retailListPrice;
	}

	public void setRetailListPrice(BigDecimal retailListPrice) {
		this.retailListPrice = retailListPrice;
	}

	public BigDecimal getRetailMinPrice() {
		return retailMinPrice;
	}

	public void setRetailMinPrice(BigDecimal retailMinPrice) {
		this.retailMinPrice = retailMinPrice;
	}

	public BigDecimal getRetailNetPrice() {
		return retailNetPrice;
	}

	public void setRetailNetPrice(BigDecimal retailNetPrice) {
		this.retailNetPrice = retailNetPrice;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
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

	/**
	 * timeStamp is plain text of up to 64 characters and is not refreshed when another setter
	 * runs.
	 */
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

	/**
	 * lastupdate is stored by reference, like eftDate. The class never sets it itself, so it
	 * changes only when setLastupdate is called.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}
