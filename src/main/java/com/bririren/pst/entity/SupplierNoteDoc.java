/*
 * Holds one SUPPLIER_NOTE_DOC row as a mutable bean with only a key, a second key column and an
 * app code. There are no audit fields, and nothing is validated.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_NOTE_DOC.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_NOTE_DOC")
public class SupplierNoteDoc implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * masRecKey is a BigInteger while recKey is a BigDecimal, so the two must be converted to one
	 * type before they are compared.
	 */
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;

	public SupplierNoteDoc() {
	}

	public SupplierNoteDoc(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
}
