/*
 * Holds one SHOPPROCURE_SKU row as a plain serializable object, with javax.persistence annotations
 * mapping each field to a column. Each getter and setter reads or replaces a single field and
 * nothing else. No method validates, converts or derives a value, so a getter returns exactly the
 * reference last stored, and the order of setter calls never matters. Every field uses a wrapper
 * or reference type, so a column that was never set stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPPROCURE_SKU.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPPROCURE_SKU")
public class ShopprocureSku implements Serializable {

	/**
	 * Fixed at 1, so serialized instances can still be read after a recompile, as long as fields
	 * keep their types. Removing a field or changing its type breaks reading of older streams.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The length values are mapping metadata only: setOrgId and the other String setters accept
	 * longer strings without any check.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * Quantities are BigDecimal, whose equals also compares scale: 5.0 and 5.00 are unequal, so
	 * compare them with compareTo.
	 */
	@Column(name = "CONFIRM_REP_QTY")
	private BigDecimal confirmRepQty;
	@Column(name = "DAY_TO_CLEAR")
	private BigDecimal dayToClear;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PACK_QTY")
	private BigDecimal packQty;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "SUGGEST_REP_QTY")
	private BigDecimal suggestRepQty;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	/**
	 * getCreateDate hands out this same Date instance, so a caller that mutates it changes the
	 * value held here.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	public ShopprocureSku() {
	}

	/**
	 * Sets only the key; every other field stays null until its setter is called.
	 */
	public ShopprocureSku(BigDecimal recKey) {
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

	public BigDecimal getConfirmRepQty() {
		return confirmRepQty;
	}

	public void setConfirmRepQty(BigDecimal confirmRepQty) {
		this.confirmRepQty = confirmRepQty;
	}

	public BigDecimal getDayToClear() {
		return dayToClear;
	}

	public void setDayToClear(BigDecimal dayToClear) {
		this.dayToClear = dayToClear;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getPackQty() {
		return packQty;
	}

	public void setPackQty(BigDecimal packQty) {
		this.packQty = packQty;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigDecimal getSuggestRepQty() {
		return suggestRepQty;
	}

	public void setSuggestRepQty(BigDecimal suggestRepQty) {
		this.suggestRepQty = suggestRepQty;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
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
}
