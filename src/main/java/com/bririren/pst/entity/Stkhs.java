/*
 * Carries a STKHS row as a mutable Serializable bean; fields map by @Column to same-named columns,
 * and the accessors copy values in and out without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKHS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKHS")
public class Stkhs implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	/**
	 * name (length 512) and hsName (length 256) are separate columns. Setting one never changes
	 * the other, and a value that fits name may exceed the declared length of hsName.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "HS_NAME", length = 256)
	private String hsName;

	public Stkhs() {
	}

	public Stkhs(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHsName() {
		return hsName;
	}

	public void setHsName(String hsName) {
		this.hsName = hsName;
	}
}
