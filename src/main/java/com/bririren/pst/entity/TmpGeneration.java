/*
 * Holds one TMP_GENERATION row as a plain bean. It keeps a target record (TAR_APP_CODE,
 * TAR_REC_KEY) alongside PICKING_KEY and SAMPLE_KEY strings, a REC_KEY_REF and a SITE_NUM. Its
 * accessors store and return these values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_GENERATION.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_GENERATION")
public class TmpGeneration implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Boxed Integer, so an unset SITE_NUM is null, and unboxing it throws NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * PICKING_KEY and SAMPLE_KEY are text keys of up to 64 characters, unlike the numeric
	 * REC_KEY_REF and TAR_REC_KEY.
	 */
	@Column(name = "PICKING_KEY", length = 64)
	private String pickingKey;
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "SAMPLE_KEY", length = 64)
	private String sampleKey;
	@Column(name = "TAR_APP_CODE", length = 32)
	private String tarAppCode;
	/**
	 * BigInteger, while recKey is BigDecimal. Converting with new BigDecimal(tarRecKey) gives
	 * scale 0, so use compareTo against keys that may carry a scale.
	 */
	@Column(name = "TAR_REC_KEY")
	private BigInteger tarRecKey;

	public TmpGeneration() {
	}

	public TmpGeneration(BigDecimal recKey) {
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

	public String getPickingKey() {
		return pickingKey;
	}

	public void setPickingKey(String pickingKey) {
		this.pickingKey = pickingKey;
	}

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public String getSampleKey() {
		return sampleKey;
	}

	public void setSampleKey(String sampleKey) {
		this.sampleKey = sampleKey;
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
}
