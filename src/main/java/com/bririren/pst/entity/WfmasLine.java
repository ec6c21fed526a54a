/*
 * Mutable bean describing a line by a begin and an end, each given as a text position and a
 * BigInteger key. It also holds a type flag, a decimal line number and two BigInteger reference
 * keys. Unlike most beans here, it has no audit columns. Accessors pass values through untouched.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFMAS_LINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFMAS_LINE")
public class WfmasLine implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	/**
	 * Positions are plain text of up to 256 characters by mapping. Nothing checks that
	 * beginPosition agrees with beginRecKey, or endPosition with endRecKey.
	 */
	@Column(name = "BEGIN_POSITION", length = 256)
	private String beginPosition;
	@Column(name = "BEGIN_REC_KEY")
	private BigInteger beginRecKey;
	@Column(name = "END_POSITION", length = 256)
	private String endPosition;
	@Column(name = "END_REC_KEY")
	private BigInteger endRecKey;
	/**
	 * Nullable Character. An unset type reads as null rather than a default character.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * BigDecimal line number. Sorting by equals-based logic treats 1 and 1.00 as different, so
	 * order lines with compareTo.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;

	public WfmasLine() {
	}

	/**
	 * Sets only recKey. Begin, end, type and number stay null.
	 */
	public WfmasLine(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public String getBeginPosition() {
		return beginPosition;
	}

	public void setBeginPosition(String beginPosition) {
		this.beginPosition = beginPosition;
	}

	public BigInteger getBeginRecKey() {
		return beginRecKey;
	}

	public void setBeginRecKey(BigInteger beginRecKey) {
		this.beginRecKey = beginRecKey;
	}

	public String getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(String endPosition) {
		this.endPosition = endPosition;
	}

	public BigInteger getEndRecKey() {
		return endRecKey;
	}

	public void setEndRecKey(BigInteger endRecKey) {
		this.endRecKey = endRecKey;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}
}
