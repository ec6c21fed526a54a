/*
 * Holds one row of STKCAT5_ORG with a key, an 8-character organisation id, a 16-character CAT5_ID
 * and a 32-character STKGL_ID. The no-argument constructor leaves every field null. The accessors
 * store values without trimming, so leading or trailing spaces are kept as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT5_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT5_ORG")
public class Stkcat5Org implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT5_ID", length = 16)
	private String cat5Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat5Org() {
	}

	/**
	 * Takes only the key; the other three fields still need their setters.
	 */
	public Stkcat5Org(BigDecimal recKey) {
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

	public String getCat5Id() {
		return cat5Id;
	}

	public void setCat5Id(String cat5Id) {
		this.cat5Id = cat5Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}
