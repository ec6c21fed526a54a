/*
 * Carries one SRMAS row as a mutable bean. Every private field is bound to a column by @Column and
 * is read or replaced through its own getter and setter, which neither check nor convert the
 * value. The row mixes ORG_ID, LOC_ID, DOC_ID and DOC_DATE, account and address columns,
 * identifier columns, rates and flags, a group of SRC_ columns, and audit columns. Keys use
 * BigDecimal for REC_KEY and BigInteger for ORI_REC_KEY, SRC_REC_KEY and SRC_LINE_REC_KEY, so
 * comparisons across them need a conversion. No method derives one field from another, so every
 * rate, flag and status holds only what a caller set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SRMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SRMAS")
public class Srmas implements Serializable {

	/**
	 * Stays at 1, so a serialized instance from before a field was added still reads back. The
	 * added field is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal, so equals() counts scale: 7 and 7.00 differ under equals() but
	 * compareTo() returns 0. Use compareTo when matching keys.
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
	@Column(name = "ACC_NAME", length = 256)
	private String accName;
	/**
	 * Held as a boxed Character, so an unset column shows up as null. Assigning the result of
	 * getAccType to a char unboxes it and throws NullPointerException on null.
	 */
	@Column(name = "ACC_TYPE")
	private Character accType;
	@Column(name = "ADDRESS1", length = 512)
	private String address1;
	@Column(name = "ASSIGN_USER_ID", length = 32)
	private String assignUserId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "CSRCLAIM_ID", length = 32)
	private String csrclaimId;
	@Column(name = "CSRRATE_ID", length = 32)
	private String csrrateId;
	@Column(name = "CSRTYPE_ID", length = 32)
	private String csrtypeId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * No precision or scale is given in the mapping, and setCurrRate does no rounding, so the
	 * value keeps whatever scale it was read or set with.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * ORI_REC_KEY is a BigInteger, unlike recKey. To compare them, turn one into the other's type,
	 * for example new BigDecimal(oriRecKey).compareTo(recKey) == 0.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * SRC_CODE, SRC_DOC_ID, SRC_LINE_REC_KEY, SRC_LOC_ID and SRC_REC_KEY are separate fields.
	 * Nothing here keeps them consistent with one another, so a caller that changes one must set
	 * the others itself.
	 */
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_NAME", length = 512)
	private String stkName;
	/**
	 * Same null rule as accType: a missing TAX_FLG is null, not a default character.
	 */
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	/**
	 * TAX_RATE is stored as given. No method in this class applies it to any amount.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * STATUS_FLG is a boxed Character with no allowed set of values enforced here; any char, or
	 * null, is accepted by setStatusFlg.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * ASSIGN_TIME is a string of up to 64 characters, not a date type, so any ordering by it is by
	 * text.
	 */
	@Column(name = "ASSIGN_TIME", length = 64)
	private String assignTime;

	/**
	 * TIME_STAMP is likewise text of up to 64 characters. This class never generates or updates
	 * it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * Both audit dates are java.util.Date, which is mutable. The getters return and the setters
	 * keep the same object, not a copy.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;

	/**
	 * TRACE_REC_KEY is a string of up to 256 characters, not a number like the other *_REC_KEY
	 * fields, so it cannot be compared with them directly.
	 */
	@Column(name = "TRACE_REC_KEY", length = 256)
	private String traceRecKey;

	public Srmas() {
	}

	/**
	 * Sets only recKey. All other fields, flags and dates included, start null.
	 */
	public Srmas(BigDecimal recKey) {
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

	/**
	 * Keeps the caller's Date reference, so a later change to that Date object also changes this
	 * row's docDate.
	 */
	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	/**
	 * May return null when ACC_TYPE is unset. Check before unboxing.
	 */
	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAssignUserId() {
		return assignUserId;
	}

	public void setAssignUserId(String assignUserId) {
		this.assignUserId = assignUserId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCsrclaimId() {
		return csrclaimId;
	}

	public void setCsrclaimId(String csrclaimId) {
		this.csrclaimId = csrclaimId;
	}

	public String getCsrrateId() {
		return csrrateId;
	}

	public void setCsrrateId(String csrrateId) {
		this.csrrateId = csrrateId;
	}

	public String getCsrtypeId() {
		return csrtypeId;
	}

	public void setCsrtypeId(String csrtypeId) {
		this.csrtypeId = csrtypeId;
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

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	/**
	 * Returns a BigInteger, unlike getRecKey's BigDecimal. The two cannot be compared with
	 * equals() even when they hold the same number.
	 */
	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public BigInteger getSrcLineRecKey() {
		return srcLineRecKey;
	}

	public void setSrcLineRecKey(BigInteger srcLineRecKey) {
		this.srcLineRecKey = srcLineRecKey;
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

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkName() {
		return stkName;
	}

	public void setStkName(String stkName) {
		this.stkName = stkName;
	}

	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	/**
	 * Returns null when no status was set. A check such as getStatusFlg() == 'X' unboxes and
	 * throws NullPointerException on null.
	 */
	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAssignTime() {
		return assignTime;
	}

	public void setAssignTime(String assignTime) {
		this.assignTime = assignTime;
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
	 * Hands back the stored Date object itself, so mutating it changes this row.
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

	/**
	 * SRC_QTY has no precision or scale in its mapping and is returned exactly as it was set.
	 */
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
