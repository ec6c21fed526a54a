/*
 * Holds one STKMASPUR row as a serializable bean made of a BigDecimal key, a name and an id
 * string, each mapped by @Column and passed through plain accessors with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMASPUR.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMASPUR")
public class Stkmaspur implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compare keys with compareTo, because BigDecimal equals makes 1 and 1.0 unequal.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKMASPUR_ID", length = 32)
	private String stkmaspurId;

	/**
	 * The no-arg constructor serves reflective instantiation; fields start null.
	 */
	public Stkmaspur() {
	}

	public Stkmaspur(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStkmaspurId() {
		return stkmaspurId;
	}

	public void setStkmaspurId(String stkmaspurId) {
		this.stkmaspurId = stkmaspurId;
	}
}
