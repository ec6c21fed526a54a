/*
 * Holds the values of one STKUOM_DTL row as a mutable serializable bean: the no-argument
 * constructor leaves every field null, the BigDecimal constructor fills only recKey, and each
 * setter replaces its field with no checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKUOM_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKUOM_DTL")
public class StkuomDtl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * TO_UOM_ID is declared twice as wide (32) as UOM_ID (16); neither setter enforces these
	 * widths, so longer strings are accepted here.
	 */
	@Column(name = "TO_UOM_ID", length = 32)
	private String toUomId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;

	public StkuomDtl() {
	}

	public StkuomDtl(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getToUomId() {
		return toUomId;
	}

	public void setToUomId(String toUomId) {
		this.toUomId = toUomId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}
}
