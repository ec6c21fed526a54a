/*
 * Carries a STKCAT8_ORG row as a mutable Serializable bean. Each field is bound to the column
 * named in its @Column annotation, and the getters and setters pass values through unchanged, with
 * no validation, defaults or derived state.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT8_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT8_ORG")
public class Stkcat8Org implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT8_ID", length = 16)
	private String cat8Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat8Org() {
	}

	/**
	 * Sets only recKey; orgId, cat8Id and stkglId stay null until their setters are called.
	 */
	public Stkcat8Org(BigDecimal recKey) {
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

	public String getCat8Id() {
		return cat8Id;
	}

	public void setCat8Id(String cat8Id) {
		this.cat8Id = cat8Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}
