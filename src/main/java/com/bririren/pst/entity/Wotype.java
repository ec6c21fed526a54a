/*
 * Holds one WOTYPE row as a serializable bean. Private fields are bound to columns by @Column and
 * are read and written through plain getters and setters, without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WOTYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WOTYPE")
public class Wotype implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps the REC_KEY number at full precision.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Declared lengths size the columns, and nothing in setDescription or the other setters trims
	 * or rejects longer strings.
	 */
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "WOTYPE_ID", length = 32)
	private String wotypeId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Wotype() {
	}

	/**
	 * Sets only the key, leaving the other fields null.
	 */
	public Wotype(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWotypeId() {
		return wotypeId;
	}

	public void setWotypeId(String wotypeId) {
		this.wotypeId = wotypeId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
