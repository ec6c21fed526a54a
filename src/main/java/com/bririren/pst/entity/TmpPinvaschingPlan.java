/*
 * Maps the columns of TMP_PINVASCHING_PLAN onto private fields through @Column: the key, site and
 * org fields, the SKU and STK ids with five STKATTR text values, two store ids and a TRN_QTY
 * quantity. Each field is reached only through a plain getter and setter. Nothing is computed or
 * checked, and the setters store references as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_PINVASCHING_PLAN.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_PINVASCHING_PLAN")
public class TmpPinvaschingPlan implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, so equals treats 5 and 5.0 as different keys, while compareTo treats
	 * them as equal.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	/**
	 * storeId1 and storeId2 are separate 32-character fields with no rule tying them together; the
	 * class lets both hold the same id, or either one be null.
	 */
	@Column(name = "STORE_ID1", length = 32)
	private String storeId1;
	@Column(name = "STORE_ID2", length = 32)
	private String storeId2;
	/**
	 * trnQty is kept exactly as set, with no sign or zero check, so 0 or -3 is stored as is.
	 */
	@Column(name = "TRN_QTY")
	private BigDecimal trnQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public TmpPinvaschingPlan() {
	}

	/**
	 * Fills only recKey; every other field stays null until its setter runs.
	 */
	public TmpPinvaschingPlan(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStoreId1() {
		return storeId1;
	}

	public void setStoreId1(String storeId1) {
		this.storeId1 = storeId1;
	}

	public String getStoreId2() {
		return storeId2;
	}

	public void setStoreId2(String storeId2) {
		this.storeId2 = storeId2;
	}

	public BigDecimal getTrnQty() {
		return trnQty;
	}

	public void setTrnQty(BigDecimal trnQty) {
		this.trnQty = trnQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
