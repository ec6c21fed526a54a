/*
 * Holds one row of TMP_SPMAS1 as a mutable bean. Each private field is bound to its column by the
 * name in its @Column annotation, and each getter and setter pair reads or replaces that field
 * with no check or conversion. A new instance has every field null, or only recKey set when the
 * one-argument constructor is used, and the caller fills in the rest through the setters.
 * Implementing Serializable lets Java object serialization write and read the whole field set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_SPMAS1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_SPMAS1")
public class TmpSpmas1 implements Serializable {

	/**
	 * Java serialization compares this value with the one recorded in a stream. While it stays 1L,
	 * an older stream still reads, and any field missing from that stream comes back null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * The length of 8 is metadata for a persistence provider. setCurrId neither trims nor rejects
	 * a longer string, so a 9-character id reaches whatever writes the row unchanged.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "IMP_USER_ID", length = 32)
	private String impUserId;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "REF_QTY")
	private BigDecimal refQty;
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;

	public TmpSpmas1() {
	}

	/**
	 * Sets only recKey. Every other field stays null until its setter is called.
	 */
	public TmpSpmas1(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * Returns the stored Date itself, not a copy. Calling setTime on the result therefore changes
	 * this row's docDate as well.
	 */
	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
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

	public String getImpUserId() {
		return impUserId;
	}

	public void setImpUserId(String impUserId) {
		this.impUserId = impUserId;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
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

	public BigDecimal getRefQty() {
		return refQty;
	}

	public void setRefQty(BigDecimal refQty) {
		this.refQty = refQty;
	}

	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}

	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}
}
