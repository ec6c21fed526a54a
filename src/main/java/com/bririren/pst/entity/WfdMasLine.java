/*
 * Carries one WFD_MAS_LINE row: the keys REC_KEY, MAS_REC_KEY and MAIN_REC_KEY, a begin and an end
 * side each given as a POSITION string and a REC_KEY number, plus LINE_TYPE and LINE_NO. The
 * accessors neither check nor link the begin and end values, so a row can hold any pair, including
 * equal or null ones.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_MAS_LINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_MAS_LINE")
public class WfdMasLine implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * BEGIN_POSITION and END_POSITION are free strings of up to 256 characters; nothing here
	 * parses them.
	 */
	@Column(name = "BEGIN_POSITION", length = 256)
	private String beginPosition;
	/**
	 * BEGIN_REC_KEY and END_REC_KEY are BigInteger, unlike the BigDecimal REC_KEY, so matching
	 * them against a REC_KEY needs a conversion and compareTo.
	 */
	@Column(name = "BEGIN_REC_KEY")
	private BigInteger beginRecKey;
	@Column(name = "END_POSITION", length = 256)
	private String endPosition;
	@Column(name = "END_REC_KEY")
	private BigInteger endRecKey;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * LINE_NO is a BigDecimal; compare with compareTo, since equals treats 1 and 1.0 as different.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	public WfdMasLine() {
	}

	public WfdMasLine(BigDecimal recKey) {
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

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}
}
