/*
 * Holds one row of STKBRAND_ORG, pairing an 8-character organisation id and a 16-character
 * BRAND_ID with two 32-character ids, DEF_STORE_ID and STKGL_ID. Getters and setters move each
 * value through unchanged. Nothing here checks that a given pair of organisation and brand appears
 * only once.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKBRAND_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKBRAND_ORG")
public class StkbrandOrg implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "BRAND_ID", length = 16)
	private String brandId;
	@Column(name = "DEF_STORE_ID", length = 32)
	private String defStoreId;
	/**
	 * Same name and 32-character width as the STKGL_ID column in each of the Stkcat*Org classes.
	 */
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public StkbrandOrg() {
	}

	public StkbrandOrg(BigDecimal recKey) {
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

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getDefStoreId() {
		return defStoreId;
	}

	public void setDefStoreId(String defStoreId) {
		this.defStoreId = defStoreId;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}
