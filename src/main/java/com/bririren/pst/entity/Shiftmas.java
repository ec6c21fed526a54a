/*
 * Carries one SHIFTMAS row: a BigDecimal REC_KEY with ORG_ID, DESCRIPTION and SHIFT_ID strings,
 * each mapped by @Column to its column and maximum length. Setters and getters move values in and
 * out unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHIFTMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHIFTMAS")
public class Shiftmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "SHIFT_ID", length = 32)
	private String shiftId;

	public Shiftmas() {
	}

	/**
	 * Builds an instance holding only the key, so orgId, description and shiftId are null until
	 * their setters are called.
	 */
	public Shiftmas(BigDecimal recKey) {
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShiftId() {
		return shiftId;
	}

	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}
}
