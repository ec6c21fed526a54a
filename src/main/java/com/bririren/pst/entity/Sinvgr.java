/*
 * Holds one SINVGR row. It pairs this record's keys with the keys, document id, line number and
 * net price held in the gr-prefixed fields, plus stock, unit, currency and audit columns. Each
 * accessor reads or replaces a single field with no checks or side effects, so setting fields in
 * any order gives the same result, and unset values stay null. The timeStamp and lastupdate
 * columns are ordinary fields that change only when their own setters are called.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SINVGR.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SINVGR")
public class Sinvgr implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * These links are BigInteger while recKey is BigDecimal; convert before comparing, because
	 * equals across the two types is always false.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "GR_DOC_ID", length = 64)
	private String grDocId;
	/**
	 * grInvPostKey, grlineRecKey and grmasRecKey are BigInteger keys, while grLineNo below is a
	 * BigDecimal, so a line number must not be treated as a key.
	 */
	@Column(name = "GR_INV_POST_KEY")
	private BigInteger grInvPostKey;
	@Column(name = "GR_LINE_NO")
	private BigDecimal grLineNo;
	/**
	 * Held as given: nothing here applies currRate to it or derives it from stkQty.
	 */
	@Column(name = "GR_NET_PRICE")
	private BigDecimal grNetPrice;
	@Column(name = "GRLINE_REC_KEY")
	private BigInteger grlineRecKey;
	@Column(name = "GRMAS_REC_KEY")
	private BigInteger grmasRecKey;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * A BigDecimal whose equals compares scale, so 3 and 3.00 differ; use compareTo to test
	 * quantities.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Held as a String rather than a Date, and never touched by setLastupdate or any other method
	 * here; it changes only through setTimeStamp.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * Every field starts null.
	 */
	public Sinvgr() {
	}

	/**
	 * Sets recKey alone; the other fields stay null.
	 */
	public Sinvgr(BigDecimal recKey) {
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

	public String getGrDocId() {
		return grDocId;
	}

	public void setGrDocId(String grDocId) {
		this.grDocId = grDocId;
	}

	public BigInteger getGrInvPostKey() {
		return grInvPostKey;
	}

	public void setGrInvPostKey(BigInteger grInvPostKey) {
		this.grInvPostKey = grInvPostKey;
	}

	public BigDecimal getGrLineNo() {
		return grLineNo;
	}

	public void setGrLineNo(BigDecimal grLineNo) {
		this.grLineNo = grLineNo;
	}

	public BigDecimal getGrNetPrice() {
		return grNetPrice;
	}

	public void setGrNetPrice(BigDecimal grNetPrice) {
		this.grNetPrice = grNetPrice;
	}

	public BigInteger getGrlineRecKey() {
		return grlineRecKey;
	}

	public void setGrlineRecKey(BigInteger grlineRecKey) {
		this.grlineRecKey = grlineRecKey;
	}

	public BigInteger getGrmasRecKey() {
		return grmasRecKey;
	}

	public void setGrmasRecKey(BigInteger grmasRecKey) {
		this.grmasRecKey = grmasRecKey;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating the result changes this row's value.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
