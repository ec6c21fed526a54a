/*
 * Holds one TMP_CART row as a plain bean. It names a target record by TAR_APP_CODE and TAR_REC_KEY
 * and carries a UOM_QTY, list and net prices, a discount given as both text and number, a
 * REC_KEY_REF, and USER_ID and SITE_NUM values. Every field is plain storage reached through
 * accessors that do no checking.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_CART.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_CART")
public class TmpCart implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Boxed Integer, so it can be null; auto-unboxing a null into an int throws
	 * NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * DISC_CHR and DISC_NUM are stored separately; nothing here derives one from the other or
	 * applies either to listPrice.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	/**
	 * NET_PRICE is not computed from LIST_PRICE, UOM_QTY or the discount in this class, so whoever
	 * sets it must supply the final value.
	 */
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "TAR_APP_CODE", length = 32)
	private String tarAppCode;
	/**
	 * TAR_APP_CODE and TAR_REC_KEY are set independently; no setter checks that both are present.
	 */
	@Column(name = "TAR_REC_KEY")
	private BigInteger tarRecKey;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public TmpCart() {
	}

	public TmpCart(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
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

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public String getTarAppCode() {
		return tarAppCode;
	}

	public void setTarAppCode(String tarAppCode) {
		this.tarAppCode = tarAppCode;
	}

	public BigInteger getTarRecKey() {
		return tarRecKey;
	}

	public void setTarRecKey(BigInteger tarRecKey) {
		this.tarRecKey = tarRecKey;
	}

	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
