/*
 * Holds one SACHGMAS_PAYMENT record as a mutable object with null-defaulting fields, each exposed
 * through a getter and setter. The class only stores values. It never converts between the current
 * and original currency amounts, and it never checks that mainRecKey or masRecKey point to an
 * existing row. Identity equality applies because equals and hashCode are not overridden.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SACHGMAS_PAYMENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SACHGMAS_PAYMENT")
public class SachgmasPayment implements Serializable {

	/**
	 * Fixed version id for serialization; every field type here is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal, while the linking keys below are BigInteger, so comparisons across them need a
	 * conversion; use compareTo, since 7 and 7.0 are not equal under equals.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Both link keys are plain BigInteger values with no check that they refer to anything or to
	 * the same record.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_REC_KEY")
	private BigInteger accRecKey;
	/**
	 * currAmt and homeAmt are set separately; homeAmt is never computed as currAmt times currRate
	 * in this class.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	/**
	 * The ORI_ fields keep their own values; changing currAmt, currId, currRate, homeAmt or pmId
	 * leaves them untouched, and the reverse holds too.
	 */
	@Column(name = "ORI_CURR_AMT")
	private BigDecimal oriCurrAmt;
	@Column(name = "ORI_CURR_ID", length = 8)
	private String oriCurrId;
	@Column(name = "ORI_CURR_RATE")
	private BigDecimal oriCurrRate;
	@Column(name = "ORI_HOME_AMT")
	private BigDecimal oriHomeAmt;
	@Column(name = "ORI_PM_ID", length = 32)
	private String oriPmId;
	/**
	 * Mutable Date shared by reference through the accessors.
	 */
	@Column(name = "PAY_DATE")
	private Date payDate;
	@Column(name = "PAY_STATUS", length = 256)
	private String payStatus;
	@Column(name = "PAY_USER_ID", length = 32)
	private String payUserId;
	@Column(name = "PM_ID", length = 32)
	private String pmId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SRC_PAY_REC_KEY")
	private BigInteger srcPayRecKey;
	/**
	 * A BigDecimal, so it can hold fractional values; nothing here makes it unique or keeps it in
	 * sequence among rows sharing a key.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	public SachgmasPayment() {
	}

	/**
	 * Sets only recKey; all other fields stay null.
	 */
	public SachgmasPayment(BigDecimal recKey) {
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

	public BigDecimal getOriCurrAmt() {
		return oriCurrAmt;
	}

	public void setOriCurrAmt(BigDecimal oriCurrAmt) {
		this.oriCurrAmt = oriCurrAmt;
	}

	public String getOriCurrId() {
		return oriCurrId;
	}

	public void setOriCurrId(String oriCurrId) {
		this.oriCurrId = oriCurrId;
	}

	public BigDecimal getOriCurrRate() {
		return oriCurrRate;
	}

	public void setOriCurrRate(BigDecimal oriCurrRate) {
		this.oriCurrRate = oriCurrRate;
	}

	public BigDecimal getOriHomeAmt() {
		return oriHomeAmt;
	}

	public void setOriHomeAmt(BigDecimal oriHomeAmt) {
		this.oriHomeAmt = oriHomeAmt;
	}

	public String getOriPmId() {
		return oriPmId;
	}

	public void setOriPmId(String oriPmId) {
		this.oriPmId = oriPmId;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigInteger getSrcPayRecKey() {
		return srcPayRecKey;
	}

	public void setSrcPayRecKey(BigInteger srcPayRecKey) {
		this.srcPayRecKey = srcPayRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}
}
