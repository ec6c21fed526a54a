/*
 * Holds one SALEPB_MAS row as a mutable bean, each field tied by a javax.persistence @Column to a
 * column name and, for text, a maximum length. Every getter returns its field as stored and every
 * setter overwrites it, with no derivation, validation or copying. The object therefore carries
 * exactly what the caller or mapper put in, and any column never set reads as null. The class
 * keeps no state beyond these fields and needs no call order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALEPB_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALEPB_MAS")
public class SalepbMas implements Serializable {

	/**
	 * Kept fixed at 1L so serialized forms written before a field was added or removed still read
	 * back, with fields absent from the stream left null; changing the number makes those forms
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, so equals also compares scale: keys 5 and 5.0 are unequal by equals
	 * but equal by compareTo, which is the test to use when matching keys.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * Date is mutable, and each Date getter and setter here passes the same instance without
	 * copying. Changing a Date obtained from getDocDate, or one after handing it to setDocDate,
	 * changes this row's value as well.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * Flags are Character objects, not char, so an unset flag reads as null; unboxing one into a
	 * char without a null check throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	@Column(name = "CAMPAIGN_ID", length = 32)
	private String campaignId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * No precision or scale is declared for BigDecimal columns, so those are left to provider and
	 * database defaults; the object itself keeps whatever scale the caller set, such as 7.8000
	 * staying at scale 4.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "END_DATE")
	private Date endDate;
	@Column(name = "HEAD_FLG")
	private Character headFlg;
	@Column(name = "LOC_LIMIT")
	private Character locLimit;
	@Column(name = "NO_DISC_FLG")
	private Character noDiscFlg;
	@Column(name = "PB_PRIORITY", length = 256)
	private String pbPriority;
	@Column(name = "PTS_FLG")
	private Character ptsFlg;
	/**
	 * A Short holds -32768 to 32767; an int narrowed to short before reaching the setter wraps
	 * silently, e.g. (short) 40000 becomes -25536.
	 */
	@Column(name = "RECURE_DAYS_AFT_EXP")
	private Short recureDaysAftExp;
	@Column(name = "RECURE_FLG")
	private Character recureFlg;
	@Column(name = "RECURE_STOP_DATE")
	private Date recureStopDate;
	/**
	 * The length values here are declared maxima used when a schema is generated from the
	 * annotations. The setters do not check them, so setRemark accepts a remark longer than 2000
	 * characters as is.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "VIP_DISC_FLG")
	private Character vipDiscFlg;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * TIME_STAMP is held as text of up to 64 characters, not as a Date, so nothing in this class
	 * parses, compares or formats it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * Leaves every field null, recKey included; columns are then filled one by one through the
	 * setters.
	 */
	public SalepbMas() {
	}

	/**
	 * Sets only recKey and leaves every other column null; passing null yields the same state as
	 * the no-argument constructor.
	 */
	public SalepbMas(BigDecimal recKey) {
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Character getHeadFlg() {
		return headFlg;
	}

	public void setHeadFlg(Character headFlg) {
		this.headFlg = headFlg;
	}

	public Character getLocLimit() {
		return locLimit;
	}

	public void setLocLimit(Character locLimit) {
		this.locLimit = locLimit;
	}

	public Character getNoDiscFlg() {
		return noDiscFlg;
	}

	public void setNoDiscFlg(Character noDiscFlg) {
		this.noDiscFlg = noDiscFlg;
	}

	public String getPbPriority() {
		return pbPriority;
	}

	public void setPbPriority(String pbPriority) {
		this.pbPriority = pbPriority;
	}

	public Character getPtsFlg() {
		return ptsFlg;
	}

	public void setPtsFlg(Character ptsFlg) {
		this.ptsFlg = ptsFlg;
	}

	public Short getRecureDaysAftExp() {
		return recureDaysAftExp;
	}

	public void setRecureDaysAftExp(Short recureDaysAftExp) {
		this.recureDaysAftExp = recureDaysAftExp;
	}

	public Character getRecureFlg() {
		return recureFlg;
	}

	public void setRecureFlg(Character recureFlg) {
		this.recureFlg = recureFlg;
	}

	public Date getRecureStopDate() {
		return recureStopDate;
	}

	public void setRecureStopDate(Date recureStopDate) {
		this.recureStopDate = recureStopDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Character getVipDiscFlg() {
		return vipDiscFlg;
	}

	public void setVipDiscFlg(Character vipDiscFlg) {
		this.vipDiscFlg = vipDiscFlg;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
