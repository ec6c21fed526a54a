/*
 * Holds one flat record that combines document-level values with line-level values. The
 * document-level values cover organisation, voucher type, currencies, supplier grouping and bank.
 * The line-level values, from LINE_REC_KEY onward, cover account, amounts, cheque details and due
 * date. Each private field carries a @Column name and has a getter and setter that only return or
 * store the value, with no checks or conversion, so every field may be null. The class declares no
 * @Entity or @Id, so nothing here fixes a primary key or relationships; creating, filling and
 * reading instances is left to calling code.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

/**
 * Every field type here (BigInteger, BigDecimal, String, Character, Date) is itself Serializable,
 * so an instance can be serialized as a whole without custom handling.
 */
public class Enqappaybh implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances stay readable after compatible field changes;
	 * changing the number makes streams written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * BigInteger lets key values beyond the long range fit unchanged; the field stays null until
	 * setRecKey is called.
	 */
	@Column(name = "REC_KEY")
	private BigInteger recKey;
	@Column(name = "ORG_ID")
	private String orgId;
	@Column(name = "LOC_ID")
	private String locId;
	@Column(name = "VOU_TYPE")
	private String vouType;
	@Column(name = "DOC_ID")
	private String docId;
	/**
	 * TIMESTAMP keeps the time of day along with the date, so two rows on the same day can still
	 * differ in this value.
	 */
	@Column(name = "DOC_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date docDate;
	/**
	 * Boxed Character, so it may be null; assigning getStatusFlg() straight to a char unboxes it
	 * and throws NullPointerException when nothing was set.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "DESCRIPTION")
	private String description;
	@Column(name = "TYPE")
	private Character type;
	@Column(name = "PAY_MODE")
	private Character payMode;
	@Column(name = "CR_ACC_ID")
	private String crAccId;
	@Column(name = "DR_ACC_TYPE")
	private Character drAccType;
	@Column(name = "DR_GL_ACC_ID")
	private String drGlAccId;
	@Column(name = "CURR_ID")
	private String currId;
	/**
	 * Rates are compared most reliably with compareTo: new BigDecimal("1.0").equals(new
	 * BigDecimal("1.00")) is false because scales differ, while compareTo returns 0.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "SUPPLIERGROUP_ID")
	private String suppliergroupId;
	@Column(name = "SUPPLIERCAT_ID")
	private String suppliercatId;
	@Column(name = "PAY_ID")
	private String payId;
	@Column(name = "BANK_CURR_ID")
	private String bankCurrId;
	@Column(name = "BANK_CURR_RATE")
	private BigDecimal bankCurrRate;
	@Column(name = "BANK_ID")
	private String bankId;
	@Column(name = "USER_ID")
	private String userId;
	@Column(name = "EMP_ID")
	private String empId;
	@Column(name = "PROJ_ID")
	private String projId;
	@Column(name = "DEPT_ID")
	private String deptId;
	@Column(name = "REMARK")
	private String remark;
	/**
	 * From here the fields hold line-level values; recKey and lineRecKey are separate, so one
	 * holder carries both the document key and the line key.
	 */
	@Column(name = "LINE_REC_KEY")
	private BigInteger lineRecKey;
	/**
	 * Stored as BigDecimal rather than an integer type, so values such as 1.5 are accepted; sort
	 * or compare with compareTo, not equals.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "DR_ACC_ID")
	private String drAccId;
	/**
	 * currAmt, homeAmt, bankCurrAmt and bankHomeAmt are set independently; nothing here derives
	 * homeAmt from currAmt and currRate, so callers must keep them consistent themselves.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	@Column(name = "BANK_CURR_AMT")
	private BigDecimal bankCurrAmt;
	@Column(name = "BANK_HOME_AMT")
	private BigDecimal bankHomeAmt;
	@Column(name = "CHK_TITLE")
	private String chkTitle;
	@Column(name = "CHK_ID")
	private String chkId;
	/**
	 * Like docDate and dueDate, this keeps the full timestamp; no ordering between cheque date and
	 * due date is checked.
	 */
	@Column(name = "CHK_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date chkDate;
	@Column(name = "CHK_BANK_ID")
	private String chkBankId;
	@Column(name = "CHK_BANK_ACC")
	private String chkBankAcc;
	@Column(name = "CHK_REC_KEY")
	private BigInteger chkRecKey;
	@Column(name = "DUE_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date dueDate;
	@Column(name = "LINE_REMARK")
	private String lineRemark;

	public BigInteger getRecKey() {
		return recKey;
	}

	public void setRecKey(BigInteger recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getVouType() {
		return vouType;
	}

	public void setVouType(String vouType) {
		this.vouType = vouType;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this
	 * holder's value.
	 */
	public Date getDocDate() {
		return docDate;
	}

	/**
	 * Stores the reference passed in; later changes to that Date by the caller show up here as
	 * well.
	 */
	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Character getType() {
		return type;
	}

	public void setType(Character type) {
		this.type = type;
	}

	public Character getPayMode() {
		return payMode;
	}

	public void setPayMode(Character payMode) {
		this.payMode = payMode;
	}

	public String getCrAccId() {
		return crAccId;
	}

	public void setCrAccId(String crAccId) {
		this.crAccId = crAccId;
	}

	public Character getDrAccType() {
		return drAccType;
	}

	public void setDrAccType(Character drAccType) {
		this.drAccType = drAccType;
	}

	public String getDrGlAccId() {
		return drGlAccId;
	}

	public void setDrGlAccId(String drGlAccId) {
		this.drGlAccId = drGlAccId;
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

	public String getSuppliergroupId() {
		return suppliergroupId;
	}

	public void setSuppliergroupId(String suppliergroupId) {
		this.suppliergroupId = suppliergroupId;
	}

	public String getSuppliercatId() {
		return suppliercatId;
	}

	public void setSuppliercatId(String suppliercatId) {
		this.suppliercatId = suppliercatId;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getBankCurrId() {
		return bankCurrId;
	}

	public void setBankCurrId(String bankCurrId) {
		this.bankCurrId = bankCurrId;
	}

	public BigDecimal getBankCurrRate() {
		return bankCurrRate;
	}

	public void setBankCurrRate(BigDecimal bankCurrRate) {
		this.bankCurrRate = bankCurrRate;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigInteger getLineRecKey() {
		return lineRecKey;
	}

	public void setLineRecKey(BigInteger lineRecKey) {
		this.lineRecKey = lineRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getDrAccId() {
		return drAccId;
	}

	public void setDrAccId(String drAccId) {
		this.drAccId = drAccId;
	}

	public BigDecimal getCurrAmt() {
		return currAmt;
	}

	public void setCurrAmt(BigDecimal currAmt) {
		this.currAmt = currAmt;
	}

	public BigDecimal getHomeAmt() {
		return homeAmt;
	}

	public void setHomeAmt(BigDecimal homeAmt) {
		this.homeAmt = homeAmt;
	}

	public BigDecimal getBankCurrAmt() {
		return bankCurrAmt;
	}

	public void setBankCurrAmt(BigDecimal bankCurrAmt) {
		this.bankCurrAmt = bankCurrAmt;
	}

	public BigDecimal getBankHomeAmt() {
		return bankHomeAmt;
	}

	public void setBankHomeAmt(BigDecimal bankHomeAmt) {
		this.bankHomeAmt = bankHomeAmt;
	}

	public String getChkTitle() {
		return chkTitle;
	}

	public void setChkTitle(String chkTitle) {
		this.chkTitle = chkTitle;
	}

	public String getChkId() {
		return chkId;
	}

	public void setChkId(String chkId) {
		this.chkId = chkId;
	}

	public Date getChkDate() {
		return chkDate;
	}

	public void setChkDate(Date chkDate) {
		this.chkDate = chkDate;
	}

	public String getChkBankId() {
		return chkBankId;
	}

	public void setChkBankId(String chkBankId) {
		this.chkBankId = chkBankId;
	}

	public String getChkBankAcc() {
		return chkBankAcc;
	}

	public void setChkBankAcc(String chkBankAcc) {
		this.chkBankAcc = chkBankAcc;
	}

	public BigInteger getChkRecKey() {
		return chkRecKey;
	}

	public void setChkRecKey(BigInteger chkRecKey) {
		this.chkRecKey = chkRecKey;
	}

	/**
	 * The same Date instance given to setDueDate is returned, or null if none was set.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getLineRemark() {
		return lineRemark;
	}

	/**
	 * Accepts any string, including null or empty, with no length check against the column.
	 */
	public void setLineRemark(String lineRemark) {
		this.lineRemark = lineRemark;
	}

}
