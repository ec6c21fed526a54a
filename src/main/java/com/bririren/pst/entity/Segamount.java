/*
 * Holds one row of table SEGAMOUNT: a REC_KEY, an ASEG_ID with its ASEG_NAME, and an ORG_ID. The
 * accessors only read or assign their own field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SEGAMOUNT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SEGAMOUNT")
public class Segamount implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The 32 and 512 limits are not checked by the setters; a longer value is held here unchanged
	 * until the row is written.
	 */
	@Column(name = "ASEG_ID", length = 32)
	private String asegId;
	@Column(name = "ASEG_NAME", length = 512)
	private String asegName;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Segamount() {
	}

	/**
	 * Sets only recKey; the other three fields stay null.
	 */
	public Segamount(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getAsegId() {
		return asegId;
	}

	public void setAsegId(String asegId) {
		this.asegId = asegId;
	}

	public String getAsegName() {
		return asegName;
	}

	public void setAsegName(String asegName) {
		this.asegName = asegName;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
