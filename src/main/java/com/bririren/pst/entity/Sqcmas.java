/*
 * Holds one SQCMAS row as two columns: REC_KEY as a BigDecimal, and SUPP_ID as a string whose
 * mapping allows 16 characters. The getters and setters store and return each value unchanged, and
 * nothing checks the length of suppId.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SQCMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SQCMAS")
public class Sqcmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;

	public Sqcmas() {
	}

	public Sqcmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}
}
