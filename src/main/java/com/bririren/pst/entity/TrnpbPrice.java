/*
 * Holds one TRNPB_PRICE row as a mutable bean. Each private field is bound by its @Column to the
 * column of that name, and the paired getters and setters store and return the very same
 * reference, with no checks or conversion. Every field starts null, except recKey when the
 * one-argument constructor is used.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRNPB_PRICE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRNPB_PRICE")
public class TrnpbPrice implements Serializable {

	/**
	 * Fixed at 1L, so a stream written before a field was added still deserializes, with the new
	 * field left null. Changing a field's type breaks such streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, while masRecKey is a BigInteger, so comparing the two needs a
	 * conversion first. BigDecimal.equals also checks scale, so 5.0 and 5 are not equal, although
	 * compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * listPrice and netPrice are stored independently, and nothing here derives one from the other
	 * or from discNum.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public TrnpbPrice() {
	}

	public TrnpbPrice(BigDecimal recKey) {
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

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}
