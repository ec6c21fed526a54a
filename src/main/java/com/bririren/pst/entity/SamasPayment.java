/*
 * Holds the columns of one SAMAS_PAYMENT row as fields mapped by @Column, each with a getter and
 * setter that pass the value through unchanged. Nothing here checks, converts or derives a value.
 * Every field starts null, and the recKey constructor fills only recKey, so callers or a mapping
 * layer set the rest in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMAS_PAYMENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMAS_PAYMENT")
public class SamasPayment implements Serializable {

	/**
	 * Fixed at 1 so that adding or removing fields keeps earlier serialized rows readable, and
	 * fields absent from an older stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal, whose equals also compares scale: 5 and 5.0 are not equal, although
	 * compareTo returns 0, so match keys with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * MAIN_REC_KEY and MAS_REC_KEY are BigIntegers; before matching either against a BigDecimal
	 * REC_KEY value, convert it, for example with new BigDecimal(mainRecKey), since equals between
	 * the two types is always false.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Boxed Integer so an unset SITE_NUM stays null; unboxing that null into an int throws
	 * NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * The declared length of 8 only describes the column, and nothing in this class shortens or
	 * rejects a longer string.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_REC_KEY")
	private BigInteger accRecKey;
	/**
	 * CURR_AMT, CURR_RATE and HOME_AMT are separate BigDecimals, and no method here computes any
	 * of them from another, so each keeps whatever was last set.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	@Column(name = "PAY_CHANGE")
	private BigDecimal payChange;
	/**
	 * PAY_DATE is a mutable java.util.Date held by reference: the getter returns the very object
	 * the setter received, so changing it later also changes this row.
	 */
	@Column(name = "PAY_DATE")
	private Date payDate;
	@Column(name = "PAY_RECEIVE")
	private BigDecimal payReceive;
	@Column(name = "PAY_REF", length = 64)
	private String payRef;
	@Column(name = "PAY_STATUS", length = 256)
	private String payStatus;
	@Column(name = "PAY_USER_ID", length = 32)
	private String payUserId;
	@Column(name = "PM_ID", length = 32)
	private String pmId;
	@Column(name = "RECEIPT_REC_KEY")
	private BigInteger receiptRecKey;
	/**
	 * REMARK allows 2000 characters, far more than PAY_REF at 64, and text copied between fields
	 * is not trimmed to fit.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * LINE_NO is a BigDecimal and keeps its scale, so 1 and 1.00 are equal by compareTo but not by
	 * equals when lines are matched.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;

	/**
	 * TIME_STAMP is held as a String of up to 64 characters rather than a Date, so any ordering of
	 * it is by text, where "10" sorts before "9".
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The audit columns CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID and LASTUPDATE are never
	 * filled automatically here and stay null until set.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * The public no-arg constructor lets code that builds objects by reflection create an empty
	 * row before calling the setters.
	 */
	public SamasPayment() {
	}

	/**
	 * Sets only recKey, as in new SamasPayment(new BigDecimal("42")), and leaves every other field
	 * null.
	 */
	public SamasPayment(BigDecimal recKey) {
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

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public BigInteger getAccRecKey() {
		return accRecKey;
	}

	public void setAccRecKey(BigInteger accRecKey) {
		this.accRecKey = accRecKey;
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

	public BigDecimal getHomeAmt() {
		return homeAmt;
	}

	public void setHomeAmt(BigDecimal homeAmt) {
		this.homeAmt = homeAmt;
	}

	public BigDecimal getPayChange() {
		return payChange;
	}

	public void setPayChange(BigDecimal payChange) {
		this.payChange = payChange;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public BigDecimal getPayReceive() {
		return payReceive;
	}

	public void setPayReceive(BigDecimal payReceive) {
		this.payReceive = payReceive;
	}

	public String getPayRef() {
		return payRef;
	}

	public void setPayRef(String payRef) {
		this.payRef = payRef;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayUserId() {
		return payUserId;
	}

	public void setPayUserId(String payUserId) {
		this.payUserId = payUserId;
	}

	public String getPmId() {
		return pmId;
	}

	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	public BigInteger getReceiptRecKey() {
		return receiptRecKey;
	}

	public void setReceiptRecKey(BigInteger receiptRecKey) {
		this.receiptRecKey = receiptRecKey;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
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
}
