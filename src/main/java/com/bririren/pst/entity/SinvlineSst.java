/*
 * Holds one row of the SINVLINE_SST table: eight mapped columns with plain getters and setters
 * that store values unchanged. Every field starts null, and the key constructor fills only recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SINVLINE_SST.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SINVLINE_SST")
public class SinvlineSst implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal while masRecKey and mainRecKey are BigInteger, the same split as in
	 * SinvlineKit. Comparing them needs a conversion, and recKey.toBigInteger() drops any
	 * fraction, turning 7.9 into 7.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	public SinvlineSst() {
	}

	/**
	 * Sets only the key; all other columns stay null.
	 */
	public SinvlineSst(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}
}
