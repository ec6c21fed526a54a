/*
 * Holds one WHOWNER row, a key with a WHOWNER_ID code and a name, as a serializable bean. The key
 * constructor presets only recKey, and the setters store values as given without checking the 32
 * and 512 character lengths in the annotations.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHOWNER.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHOWNER")
public class Whowner implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "WHOWNER_ID", length = 32)
	private String whownerId;

	public Whowner() {
	}

	public Whowner(BigDecimal recKey) {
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

	public String getWhownerId() {
		return whownerId;
	}

	public void setWhownerId(String whownerId) {
		this.whownerId = whownerId;
	}
}
