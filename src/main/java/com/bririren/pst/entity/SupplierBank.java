/*
 * Holds one SUPPLIER_BANK row as a mutable bean: a supplier id and organisation id, bank and
 * branch identifiers and names, account details, location codes, a currency, a status flag and
 * audit fields. Each field is bound to its column by @Column, and strings also carry a maximum
 * length there. Getters and setters only read and store the field, with no validation, trimming or
 * type conversion. A bean made with the no-argument constructor has every field null until a
 * setter runs.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_BANK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_BANK")
public class SupplierBank implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape. After
	 * fields are added or removed, older serialized copies still load, and any field missing from
	 * the stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * A boxed Character, so null means no flag was stored and is separate from any flag letter.
	 * Unboxing a null value to char throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "BANK_ID", length = 16)
	private String bankId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * The annotation caps the currency column at 8 characters, but the setter accepts a string of
	 * any length.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "SUB_BANK_ID", length = 32)
	private String subBankId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * The account number is kept as a String of up to 64 characters, so leading zeros and
	 * non-digit characters are kept as stored.
	 */
	@Column(name = "BANK_ACC", length = 64)
	private String bankAcc;
	@Column(name = "BANK_ACC_NAME", length = 256)
	private String bankAccName;
	@Column(name = "BANK_NAME", length = 256)
	private String bankName;

	/**
	 * The audit stamp is stored as text of up to 64 characters, not as a Date. Nothing here
	 * parses, fills or compares it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * java.util.Date is mutable and the getter returns the stored reference itself. Changing the
	 * returned object therefore changes this bean as well.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "SUB_BANK_NAME", length = 256)
	private String subBankName;

	public SupplierBank() {
	}

	public SupplierBank(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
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

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getSubBankId() {
		return subBankId;
	}

	public void setSubBankId(String subBankId) {
		this.subBankId = subBankId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getBankAcc() {
		return bankAcc;
	}

	public void setBankAcc(String bankAcc) {
		this.bankAcc = bankAcc;
	}

	public String getBankAccName() {
		return bankAccName;
	}

	public void setBankAccName(String bankAccName) {
		this.bankAccName = bankAccName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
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

	public String getSubBankName() {
		return subBankName;
	}

	public void setSubBankName(String subBankName) {
		this.subBankName = subBankName;
	}
}
