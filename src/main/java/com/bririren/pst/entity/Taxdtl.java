/*
 * Holds one row of the TAXDTL table as a serializable value object. Each private field is
 * annotated with the column it maps to and paired with a getter and setter. Amounts, rates and
 * totals are separate BigDecimal fields, and nothing here computes one from another or applies
 * rounding. Setters store values as given, including null. Both constructors leave every field
 * other than recKey null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TAXDTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TAXDTL")
public class Taxdtl implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes Java serialization reject streams written under the old value
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, while srcRecKey, oinvRecKey and vouRecKey are BigInteger. Moving a
	 * value between them needs toBigInteger(), which drops any fraction: 7.9 becomes 7.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "AMT")
	private BigDecimal amt;
	/**
	 * Boxed Character, so the flag may be null when unset. The class assigns no meaning to
	 * specific letters.
	 */
	@Column(name = "CANCEL_FLG")
	private Character cancelFlg;
	@Column(name = "CANCEL_SRC_DOC_DATE")
	private Date cancelSrcDocDate;
	@Column(name = "CANCEL_SRC_DOC_ID", length = 64)
	private String cancelSrcDocId;
	@Column(name = "CANCEL_SRC_LOC_ID", length = 8)
	private String cancelSrcLocId;
	/**
	 * Unlike srcRecKey, a BigInteger, this key is a String of up to 64 characters. Matching the
	 * two needs an explicit conversion, such as new BigInteger("1234"), which throws
	 * NumberFormatException on non-numeric text.
	 */
	@Column(name = "CANCEL_SRC_REC_KEY", length = 64)
	private String cancelSrcRecKey;
	/**
	 * The amount columns are independent BigDecimal values with no scale fixed here. As a result,
	 * 10.5 and 10.50 are unequal under equals, though compareTo returns 0.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_TOTAL_AMT")
	private BigDecimal currTotalAmt;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "HOME_TOTAL_AMT")
	private BigDecimal homeTotalAmt;
	@Column(name = "MIX_FLG")
	private Character mixFlg;
	/**
	 * oinvRecKey shares the BigInteger type of srcRecKey and vouRecKey, so values copy between
	 * these three without conversion.
	 */
	@Column(name = "OINV_REC_KEY")
	private BigInteger oinvRecKey;
	@Column(name = "REF_DATE")
	private Date refDate;
	@Column(name = "RETURN_ID", length = 32)
	private String returnId;
	@Column(name = "SRC_AMT")
	private BigDecimal srcAmt;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_CURR_AMT")
	private BigDecimal srcCurrAmt;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_INV_NO", length = 128)
	private String taxInvNo;
	@Column(name = "TAX_ONLY_FLG")
	private Character taxOnlyFlg;
	@Column(name = "TAX_REF", length = 32)
	private String taxRef;
	@Column(name = "TAX_REF1", length = 64)
	private String taxRef1;
	@Column(name = "TAX_REF2", length = 64)
	private String taxRef2;
	/**
	 * taxSign and taxType are single characters whose meanings are not defined in this class; both
	 * may be null.
	 */
	@Column(name = "TAX_SIGN")
	private Character taxSign;
	@Column(name = "TAX_TYPE")
	private Character taxType;
	@Column(name = "VOU_LOC_ID", length = 8)
	private String vouLocId;

	/**
	 * The audit fields are plain values. Nothing here sets them on create or update, so whoever
	 * saves the row must fill them.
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

	@Column(name = "CURR_RATE")
	private BigDecimal currRate;

	@Column(name = "REMARK", length = 2000)
	private String remark;

	/**
	 * taxRate is stored as given. The class never applies it to amt or any other amount, so a
	 * caller that changes one must update the related fields itself.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;

	@Column(name = "TAX_REF3", length = 64)
	private String taxRef3;

	@Column(name = "TAX_REF4", length = 64)
	private String taxRef4;

	@Column(name = "VOU_REC_KEY")
	private BigInteger vouRecKey;

	/**
	 * Leaves every field null. Reflection-based mappers that create instances without arguments
	 * use this public no-argument constructor.
	 */
	public Taxdtl() {
	}

	/**
	 * Sets only the row key; every other column stays null until its setter runs.
	 */
	public Taxdtl(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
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

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public Character getCancelFlg() {
		return cancelFlg;
	}

	public void setCancelFlg(Character cancelFlg) {
		this.cancelFlg = cancelFlg;
	}

	/**
	 * Returns the same mutable Date instance the setter stored, with no copy. Changing that object
	 * afterwards changes this row's value.
	 */
	public Date getCancelSrcDocDate() {
		return cancelSrcDocDate;
	}

	public void setCancelSrcDocDate(Date cancelSrcDocDate) {
		this.cancelSrcDocDate = cancelSrcDocDate;
	}

	public String getCancelSrcDocId() {
		return cancelSrcDocId;
	}

	public void setCancelSrcDocId(String cancelSrcDocId) {
		this.cancelSrcDocId = cancelSrcDocId;
	}

	public String getCancelSrcLocId() {
		return cancelSrcLocId;
	}

	public void setCancelSrcLocId(String cancelSrcLocId) {
		this.cancelSrcLocId = cancelSrcLocId;
	}

	public String getCancelSrcRecKey() {
		return cancelSrcRecKey;
	}

	public void setCancelSrcRecKey(String cancelSrcRecKey) {
		this.cancelSrcRecKey = cancelSrcRecKey;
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

	public BigDecimal getCurrTotalAmt() {
		return currTotalAmt;
	}

	public void setCurrTotalAmt(BigDecimal currTotalAmt) {
		this.currTotalAmt = currTotalAmt;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getHomeTotalAmt() {
		return homeTotalAmt;
	}

	public void setHomeTotalAmt(BigDecimal homeTotalAmt) {
		this.homeTotalAmt = homeTotalAmt;
	}

	public Character getMixFlg() {
		return mixFlg;
	}

	public void setMixFlg(Character mixFlg) {
		this.mixFlg = mixFlg;
	}

	public BigInteger getOinvRecKey() {
		return oinvRecKey;
	}

	public void setOinvRecKey(BigInteger oinvRecKey) {
		this.oinvRecKey = oinvRecKey;
	}

	public Date getRefDate() {
		return refDate;
	}

	public void setRefDate(Date refDate) {
		this.refDate = refDate;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public BigDecimal getSrcAmt() {
		return srcAmt;
	}

	public void setSrcAmt(BigDecimal srcAmt) {
		this.srcAmt = srcAmt;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public BigDecimal getSrcCurrAmt() {
		return srcCurrAmt;
	}

	public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
		this.srcCurrAmt = srcCurrAmt;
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

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getTaxInvNo() {
		return taxInvNo;
	}

	public void setTaxInvNo(String taxInvNo) {
		this.taxInvNo = taxInvNo;
	}

	public Character getTaxOnlyFlg() {
		return taxOnlyFlg;
	}

	public void setTaxOnlyFlg(Character taxOnlyFlg) {
		this.taxOnlyFlg = taxOnlyFlg;
	}

	public String getTaxRef() {
		return taxRef;
	}

	public void setTaxRef(String taxRef) {
		this.taxRef = taxRef;
	}

	public String getTaxRef1() {
		return taxRef1;
	}

	public void setTaxRef1(String taxRef1) {
		this.taxRef1 = taxRef1;
	}

	public String getTaxRef2() {
		return taxRef2;
	}

	public void setTaxRef2(String taxRef2) {
		this.taxRef2 = taxRef2;
	}

	public Character getTaxSign() {
		return taxSign;
	}

	public void setTaxSign(Character taxSign) {
		this.taxSign = taxSign;
	}

	public Character getTaxType() {
		return taxType;
	}

	public void setTaxType(Character taxType) {
		this.taxType = taxType;
	}

	public String getVouLocId() {
		return vouLocId;
	}

	public void setVouLocId(String vouLocId) {
		this.vouLocId = vouLocId;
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

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * No range check is made, so zero, negative or null rates are all stored unchanged.
	 */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTaxRef3() {
		return taxRef3;
	}

	public void setTaxRef3(String taxRef3) {
		this.taxRef3 = taxRef3;
	}

	public String getTaxRef4() {
		return taxRef4;
	}

	public void setTaxRef4(String taxRef4) {
		this.taxRef4 = taxRef4;
	}

	public BigInteger getVouRecKey() {
		return vouRecKey;
	}

	/**
	 * vouRecKey is a BigInteger like srcRecKey, so the two can be compared with equals directly;
	 * comparing either with recKey needs a conversion first.
	 */
	public void setVouRecKey(BigInteger vouRecKey) {
		this.vouRecKey = vouRecKey;
	}
}
