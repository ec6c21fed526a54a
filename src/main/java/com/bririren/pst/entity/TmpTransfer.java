/*
 * Holds one row of TMP_TRANSFER, which pairs a source app code and record keys with a target app
 * code and record keys plus a quantity and user id. Each field maps to its column through @Column,
 * and the accessors copy values in and out without validation. The source keys use BigDecimal
 * while the target keys use BigInteger, so code that moves a key from one side to the other must
 * convert it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_TRANSFER.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_TRANSFER")
public class TmpTransfer implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * A boxed Integer, so an absent site number is null rather than 0.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "SRC_APP_CODE", length = 32)
	private String srcAppCode;
	@Column(name = "SRC_REC_KEY")
	private BigDecimal srcRecKey;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigDecimal srcLineRecKey;
	@Column(name = "TAR_APP_CODE", length = 32)
	private String tarAppCode;
	/**
	 * Converting a BigDecimal source key into this BigInteger field with toBigIntegerExact turns
	 * 7.0 into 7 but throws ArithmeticException for 7.5. Plain toBigInteger would instead drop the
	 * fraction silently and give 7.
	 */
	@Column(name = "TAR_LINE_REC_KEY")
	private BigInteger tarLineRecKey;
	@Column(name = "TAR_REC_KEY")
	private BigInteger tarRecKey;
	/**
	 * trnQty may be null or negative; setTrnQty stores whatever it is given.
	 */
	@Column(name = "TRN_QTY")
	private BigDecimal trnQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	public TmpTransfer() {
	}

	/**
	 * Leaves source, target, quantity and user fields null; only recKey is filled.
	 */
	public TmpTransfer(BigDecimal recKey) {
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

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public String getSrcAppCode() {
		return srcAppCode;
	}

	public void setSrcAppCode(String srcAppCode) {
		this.srcAppCode = srcAppCode;
	}

	public BigDecimal getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigDecimal srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public BigDecimal getSrcLineRecKey() {
		return srcLineRecKey;
	}

	public void setSrcLineRecKey(BigDecimal srcLineRecKey) {
		this.srcLineRecKey = srcLineRecKey;
	}

	public String getTarAppCode() {
		return tarAppCode;
	}

	public void setTarAppCode(String tarAppCode) {
		this.tarAppCode = tarAppCode;
	}

	public BigInteger getTarLineRecKey() {
		return tarLineRecKey;
	}

	public void setTarLineRecKey(BigInteger tarLineRecKey) {
		this.tarLineRecKey = tarLineRecKey;
	}

	public BigInteger getTarRecKey() {
		return tarRecKey;
	}

	public void setTarRecKey(BigInteger tarRecKey) {
		this.tarRecKey = tarRecKey;
	}

	public BigDecimal getTrnQty() {
		return trnQty;
	}

	public void setTrnQty(BigDecimal trnQty) {
		this.trnQty = trnQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
