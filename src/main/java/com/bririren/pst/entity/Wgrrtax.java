/*
 * Holds one WGRRTAX row: an account id and name, a tax id, rate, reference and sign, the amount
 * fields amt, currAmt, srcAmt and srcCurrAmt with a currency id and rate, a reference date and
 * masRecKey. The bean only stores and returns these values; it computes none of the amounts from
 * the rates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WGRRTAX.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WGRRTAX")
public class Wgrrtax implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "ACC_NAME", length = 256)
	private String accName;
	/**
	 * amt, currAmt, srcAmt and srcCurrAmt are set independently; changing currRate or taxRate does
	 * not touch any of them.
	 */
	@Column(name = "AMT")
	private BigDecimal amt;
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "REF_DATE")
	private Date refDate;
	@Column(name = "SRC_AMT")
	private BigDecimal srcAmt;
	@Column(name = "SRC_CURR_AMT")
	private BigDecimal srcCurrAmt;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TAX_REF", length = 32)
	private String taxRef;
	/**
	 * taxSign is a single boxed Character whose value is not checked here, and a null one throws
	 * NullPointerException when unboxed.
	 */
	@Column(name = "TAX_SIGN")
	private Character taxSign;

	/**
	 * masRecKey is a BigInteger while every recKey in these classes is a BigDecimal, so matching
	 * them needs a conversion. Use new BigDecimal(masRecKey) with compareTo, or
	 * recKey.toBigIntegerExact(), which throws ArithmeticException when recKey has a nonzero
	 * fraction such as 12.5.
	 */
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;

	public Wgrrtax() {
	}

	/**
	 * The key-only constructor also leaves masRecKey null, so a row made this way has no value
	 * there until setMasRecKey is called.
	 */
	public Wgrrtax(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public BigDecimal getCurrAmt() {
		return currAmt;
	}

	public void setCurrAmt(BigDecimal currAmt) {
		this.currAmt = currAmt;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public Date getRefDate() {
		return refDate;
	}

	public void setRefDate(Date refDate) {
		this.refDate = refDate;
	}

	public BigDecimal getSrcAmt() {
		return srcAmt;
	}

	public void setSrcAmt(BigDecimal srcAmt) {
		this.srcAmt = srcAmt;
	}

	public BigDecimal getSrcCurrAmt() {
		return srcCurrAmt;
	}

	public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
		this.srcCurrAmt = srcCurrAmt;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTaxRef() {
		return taxRef;
	}

	public void setTaxRef(String taxRef) {
		this.taxRef = taxRef;
	}

	public Character getTaxSign() {
		return taxSign;
	}

	public void setTaxSign(Character taxSign) {
		this.taxSign = taxSign;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}
}
