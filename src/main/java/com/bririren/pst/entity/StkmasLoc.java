/*
 * Carries a STKMAS_LOC row as a mutable Serializable bean for stkId at locId within orgId. It
 * holds single-character flags, tax ids, costs, purchase and retail prices, display and order
 * quantities, suppId, repOrgId, refLocId and audit columns. Every field maps by @Column to a
 * same-named column and the accessors pass values through unchanged, so no rule linking prices,
 * quantities or flags is kept here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_LOC.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_LOC")
public class StkmasLoc implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * locId is declared at length 8, while refLocId further down allows 32, so a refLocId value
	 * longer than 8 characters cannot be copied into locId within its declared length.
	 */
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * Every flag here is a boxed Character: statusFlg, autoRepFlg, boContFlg, etagFlg,
	 * logisticsType, orderFlg and rnsFlg. Each is null until set, and unboxing a null one into a
	 * char throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "AUTO_REP_FLG")
	private Character autoRepFlg;
	@Column(name = "BO_CONT_FLG")
	private Character boContFlg;
	@Column(name = "ETAG_FLG")
	private Character etagFlg;
	/**
	 * inputTaxId and outputTaxId are independent 32-character columns; setting one leaves the
	 * other as it was.
	 */
	@Column(name = "INPUT_TAX_ID", length = 32)
	private String inputTaxId;
	/**
	 * lastGrCost, stdCost and purPrice are separate BigDecimals; none is computed from another, so
	 * updating purPrice does not touch lastGrCost.
	 */
	@Column(name = "LAST_GR_COST")
	private BigDecimal lastGrCost;
	@Column(name = "LOGISTICS_TYPE")
	private Character logisticsType;
	/**
	 * No check keeps minDisplayQty at or below maxDisplayQty or relates either to moq; a min of 12
	 * with a max of 6 is kept as given.
	 */
	@Column(name = "MAX_DISPLAY_QTY")
	private BigDecimal maxDisplayQty;
	@Column(name = "MIN_DISPLAY_QTY")
	private BigDecimal minDisplayQty;
	@Column(name = "MOQ")
	private BigDecimal moq;
	@Column(name = "ORDER_FLG")
	private Character orderFlg;
	@Column(name = "OUTPUT_TAX_ID", length = 32)
	private String outputTaxId;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
	/**
	 * repOrgId has the same declared length, 8, as orgId.
	 */
	@Column(name = "REP_ORG_ID", length = 8)
	private String repOrgId;
	/**
	 * The retail prices are not checked against each other: retailNetPrice 120 with retailMaxPrice
	 * 100 is stored unchanged. When comparing them, use compareTo, since BigDecimal equals also
	 * compares scale, so 100 and 100.00 are not equal.
	 */
	@Column(name = "RETAIL_MAX_PRICE")
	private BigDecimal retailMaxPrice;
	@Column(name = "RETAIL_MIN_PRICE")
	private BigDecimal retailMinPrice;
	@Column(name = "RETAIL_NET_PRICE")
	private BigDecimal retailNetPrice;
	@Column(name = "RETAIL_VIP_PRICE")
	private BigDecimal retailVipPrice;
	@Column(name = "RNS_FLG")
	private Character rnsFlg;
	@Column(name = "STD_COST")
	private BigDecimal stdCost;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * suppId allows 16 characters, half the 32 allowed for stkId.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	/**
	 * createDate and lastupdate keep the Date object handed to their setters, so mutating it later
	 * changes this bean too.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * timeStamp is a 64-character String, separate from the Date audit fields and never derived
	 * from them here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "REF_LOC_ID", length = 32)
	private String refLocId;

	public StkmasLoc() {
	}

	/**
	 * Sets only recKey; every other column starts null, including all flags.
	 */
	public StkmasLoc(BigDecimal recKey) {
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

	public Character getAutoRepFlg() {
		return autoRepFlg;
	}

	public void setAutoRepFlg(Character autoRepFlg) {
		this.autoRepFlg = autoRepFlg;
	}

	public Character getBoContFlg() {
		return boContFlg;
	}

	public void setBoContFlg(Character boContFlg) {
		this.boContFlg = boContFlg;
	}

	public Character getEtagFlg() {
		return etagFlg;
	}

	public void setEtagFlg(Character etagFlg) {
		this.etagFlg = etagFlg;
	}

	public String getInputTaxId() {
		return inputTaxId;
	}

	public void setInputTaxId(String inputTaxId) {
		this.inputTaxId = inputTaxId;
	}

	public BigDecimal getLastGrCost() {
		return lastGrCost;
	}

	public void setLastGrCost(BigDecimal lastGrCost) {
		this.lastGrCost = lastGrCost;
	}

	public Character getLogisticsType() {
		return logisticsType;
	}

	public void setLogisticsType(Character logisticsType) {
		this.logisticsType = logisticsType;
	}

	public BigDecimal getMaxDisplayQty() {
		return maxDisplayQty;
	}

	public void setMaxDisplayQty(BigDecimal maxDisplayQty) {
		this.maxDisplayQty = maxDisplayQty;
	}

	public BigDecimal getMinDisplayQty() {
		return minDisplayQty;
	}

	public void setMinDisplayQty(BigDecimal minDisplayQty) {
		this.minDisplayQty = minDisplayQty;
	}

	public BigDecimal getMoq() {
		return moq;
	}

	public void setMoq(BigDecimal moq) {
		this.moq = moq;
	}

	public Character getOrderFlg() {
		return orderFlg;
	}

	public void setOrderFlg(Character orderFlg) {
		this.orderFlg = orderFlg;
	}

	public String getOutputTaxId() {
		return outputTaxId;
	}

	public void setOutputTaxId(String outputTaxId) {
		this.outputTaxId = outputTaxId;
	}

	public BigDecimal getPurPrice() {
		return purPrice;
	}

	public void setPurPrice(BigDecimal purPrice) {
		this.purPrice = purPrice;
	}

	public String getRepOrgId() {
		return repOrgId;
	}

	public void setRepOrgId(String repOrgId) {
		this.repOrgId = repOrgId;
	}

	public BigDecimal getRetailMaxPrice() {
		return retailMaxPrice;
	}

	public void setRetailMaxPrice(BigDecimal retailMaxPrice) {
		this.retailMaxPrice = retailMaxPrice;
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

	public BigDecimal getRetailVipPrice() {
		return retailVipPrice;
	}

	public void setRetailVipPrice(BigDecimal retailVipPrice) {
		this.retailVipPrice = retailVipPrice;
	}

	public Character getRnsFlg() {
		return rnsFlg;
	}

	public void setRnsFlg(Character rnsFlg) {
		this.rnsFlg = rnsFlg;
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

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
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

	public String getRefLocId() {
		return refLocId;
	}

	public void setRefLocId(String refLocId) {
		this.refLocId = refLocId;
	}
}
