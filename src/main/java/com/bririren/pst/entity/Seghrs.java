/*
 * Carries one SEGHRS row: a BigDecimal REC_KEY plus HSEG_ID, HSEG_NAME and ORG_ID strings, each
 * mapped by @Column to its column and length. Accessors store and return values untouched, with no
 * null or length checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SEGHRS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SEGHRS")
public class Seghrs implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "HSEG_ID", length = 32)
	private String hsegId;
	@Column(name = "HSEG_NAME", length = 512)
	private String hsegName;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Seghrs() {
	}

	/**
	 * Fills only recKey, so HSEG_ID, HSEG_NAME and ORG_ID stay null until their setters run.
	 */
	public Seghrs(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getHsegId() {
		return hsegId;
	}

	public void setHsegId(String hsegId) {
		this.hsegId = hsegId;
	}

	public String getHsegName() {
		return hsegName;
	}

	public void setHsegName(String hsegName) {
		this.hsegName = hsegName;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
