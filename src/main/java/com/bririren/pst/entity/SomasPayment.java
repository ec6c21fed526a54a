/*
 * Holds one SOMAS_PAYMENT row as a mutable bean. Each private field is bound to a column by its
 * @Column annotation. Callers read and write fields only through the paired getter and setter,
 * which store and return the reference unchanged, with no validation, copying or defaulting. No
 * field is computed from or checked against another, so amounts, rates and keys stay exactly as
 * set, and every field starts null until set. The class is Serializable and defines no equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SOMAS_PAYMENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SOMAS_PAYMENT")
public class SomasPayment implements Serializable {

	/**
	 * The fixed serialVersionUID stays 1 when fields are added or removed, so a stream written
	 * before such a change still deserializes, and any field absent from that stream comes back
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal while the other key fields are BigInteger. Matching it against them
	 * needs a conversion such as recKey.toBigInteger(), which drops any fractional part.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * The length on each String column is mapping metadata only. The setter accepts a
	 * nine-character orgId unchanged, and nothing in this class checks it against the limit of 8.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * statusFlg is a Character wrapper, so it may be null as well as any single character.
	 * Unboxing a null statusFlg into a char throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "AR_REC_KEY")
	private BigInteger arRecKey;
	/**
	 * currAmt, currRate and homeAmt are stored independently, and no method derives homeAmt from
	 * currAmt and currRate. For example, after setCurrAmt(100) with a rate of 2, homeAmt still
	 * holds whatever was last set, so keeping the three consistent is up to the caller.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	/**
	 * homeAmt and homtAmt map to two distinct columns, HOME_AMT and HOMT_AMT, and setting one
	 * never changes the other.
	 */
	@Column(name = "HOMT_AMT")
	private BigDecimal homtAmt;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * payDate holds a java.util.Date, and payDay is a separate numeric column; neither is derived
	 * from the other.
	 */
	@Column(name = "PAY_DATE")
	private Date payDate;
	@Column(name = "PAY_DAY")
	private BigDecimal payDay;
	@Column(name = "PAY_METHOD", length = 256)
	private String payMethod;
	@Column(name = "REC_CURR_AMT")
	private BigDecimal recCurrAmt;
	@Column(name = "REC_HOME_AMT")
	private BigDecimal recHomeAmt;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SO_DOC_ID", length = 64)
	private String soDocId;
	@Column(name = "SO_LOC_ID", length = 8)
	private String soLocId;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TAX_INV_NO", length = 128)
	private String taxInvNo;
	@Column(name = "TERM_ID", length = 32)
	private String termId;

	/**
	 * timeStamp is kept as a String of up to 64 characters, not a Date. This class never parses or
	 * refreshes it, and setting other fields, including createDate and lastupdate, leaves it as it
	 * was.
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

	public SomasPayment() {
	}

	/**
	 * Sets only recKey. Every other field, including the audit user IDs and dates, stays null
	 * until its own setter is called.
	 */
	public SomasPayment(BigDecimal recKey) {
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public BigInteger getArRecKey() {
		return arRecKey;
	}

	public void setArRecKey(BigInteger arRecKey) {
		this.arRecKey = arRecKey;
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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public BigDecimal getHomeAmt() {
		return homeAmt;
	}

	public void setHomeAmt(BigDecimal homeAmt) {
		this.homeAmt = homeAmt;
	}

	public BigDecimal getHomtAmt() {
		return homtAmt;
	}

	public void setHomtAmt(BigDecimal homtAmt) {
		this.homtAmt = homtAmt;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the very Date instance the field holds, so calling setTime on the result changes
	 * this row object too. setPayDate likewise keeps the caller's instance rather than a copy.
	 */
	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public BigDecimal getPayDay() {
		return payDay;
	}

	public void setPayDay(BigDecimal payDay) {
		this.payDay = payDay;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public BigDecimal getRecCurrAmt() {
		return recCurrAmt;
	}

	public void setRecCurrAmt(BigDecimal recCurrAmt) {
		this.recCurrAmt = recCurrAmt;
	}

	public BigDecimal getRecHomeAmt() {
		return recHomeAmt;
	}

	public void setRecHomeAmt(BigDecimal recHomeAmt) {
		this.recHomeAmt = recHomeAmt;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSoDocId() {
		return soDocId;
	}

	public void setSoDocId(String soDocId) {
		this.soDocId = soDocId;
	}

	public String getSoLocId() {
		return soLocId;
	}

	public void setSoLocId(String soLocId) {
		this.soLocId = soLocId;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getTaxInvNo() {
		return taxInvNo;
	}

	public void setTaxInvNo(String taxInvNo) {
		this.taxInvNo = taxInvNo;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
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

	/**
	 * Nothing here fills createDate or lastupdate automatically; they hold whatever instance was
	 * last passed in, or null.
	 */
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
