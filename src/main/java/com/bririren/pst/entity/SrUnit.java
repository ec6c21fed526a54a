/*
 * Carries one SR_UNIT row as a mutable bean. Each private field is bound to a column by @Column,
 * and each getter and setter pair reads or replaces only that field, with no check or conversion.
 * Keys use two numeric types: REC_KEY is a BigDecimal, while MAIN_REC_KEY, MAS_REC_KEY and
 * ORI_REC_KEY are BigIntegers. Code that matches one kind against the other must convert first.
 * The audit columns and TIME_STAMP are plain fields that the caller fills; nothing in this class
 * sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SR_UNIT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SR_UNIT")
public class SrUnit implements Serializable {

	/**
	 * Stays at 1 so that a stream written before a field was added still deserializes. The new
	 * field then comes back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY equality depends on BigDecimal scale: 5 and 5.0 are not equals() but compareTo()
	 * returns 0. Match keys with compareTo, or convert with toBigInteger when comparing against
	 * the BigInteger key fields.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * The length values record column widths: 32 here, 2000 for REMARK, 256 for TRACE_REC_KEY. The
	 * setters accept any string, so nothing in this class rejects a longer value.
	 */
	@Column(name = "CSRCHK_ID", length = 32)
	private String csrchkId;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	/**
	 * TIME_STAMP is text of up to 64 characters, not a Date, so it is held and compared as a
	 * string.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;

	@Column(name = "TRACE_REC_KEY", length = 256)
	private String traceRecKey;

	public SrUnit() {
	}

	/**
	 * Builds a row with only recKey set. Every other field, the audit fields included, starts
	 * null.
	 */
	public SrUnit(BigDecimal recKey) {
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

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getCsrchkId() {
		return csrchkId;
	}

	public void setCsrchkId(String csrchkId) {
		this.csrchkId = csrchkId;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so changing the returned object changes
	 * this row's createDate too.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public BigDecimal getSrcQty() {
		return srcQty;
	}

	public void setSrcQty(BigDecimal srcQty) {
		this.srcQty = srcQty;
	}

	public String getTraceRecKey() {
		return traceRecKey;
	}

	public void setTraceRecKey(String traceRecKey) {
		this.traceRecKey = traceRecKey;
	}
}
