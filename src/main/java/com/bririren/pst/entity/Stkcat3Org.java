/*
 * Holds one row of STKCAT3_ORG: a key, an organisation id, a CAT3_ID and a STKGL_ID, each behind a
 * plain getter and setter. No field depends on another and nothing is validated, so callers decide
 * which combinations of organisation and category are allowed.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT3_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT3_ORG")
public class Stkcat3Org implements Serializable {

	/**
	 * Fixed at 1, so the serialized form stays compatible across recompiles; changing this number
	 * makes older streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT3_ID", length = 16)
	private String cat3Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat3Org() {
	}

	public Stkcat3Org(BigDecimal recKey) {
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

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}
