/*
 * Carries one row of STKATTR2MAS with just a key, a 512-character name and a 16-character STKATTR2
 * code. The code has the same width as the STKATTR2 column in Stkattr2 and Stkattr2Dtl, and the
 * accessors read or replace each field as is.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR2MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR2MAS")
public class Stkattr2mas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;

	public Stkattr2mas() {
	}

	/**
	 * Only the key is set; name and code stay null.
	 */
	public Stkattr2mas(BigDecimal recKey) {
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

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}
}
