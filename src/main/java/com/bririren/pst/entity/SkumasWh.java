/*
 * Carries one SKUMAS_WH row as a small mutable bean holding recKey, orgId, skuId and three DEF_
 * ids. Each is read and written through a plain getter and setter with no checks. It has no audit
 * or timestamp columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SKUMAS_WH.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SKUMAS_WH")
public class SkumasWh implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * The three DEF_ ids are independent 32-character strings; setting one does not clear or
	 * validate the others.
	 */
	@Column(name = "DEF_BIN_ID", length = 32)
	private String defBinId;
	@Column(name = "DEF_STORE_ID", length = 32)
	private String defStoreId;
	@Column(name = "DEF_WH_ID", length = 32)
	private String defWhId;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;

	public SkumasWh() {
	}

	/**
	 * Sets recKey alone; orgId, skuId and the DEF_ ids stay null.
	 */
	public SkumasWh(BigDecimal recKey) {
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

	public String getDefBinId() {
		return defBinId;
	}

	public void setDefBinId(String defBinId) {
		this.defBinId = defBinId;
	}

	public String getDefStoreId() {
		return defStoreId;
	}

	public void setDefStoreId(String defStoreId) {
		this.defStoreId = defStoreId;
	}

	public String getDefWhId() {
		return defWhId;
	}

	public void setDefWhId(String defWhId) {
		this.defWhId = defWhId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}
