/*
 * Holds one SUPPLIER_CONTACT row as a mutable bean: a supplier id, contact names and title, an
 * address with postal code and location codes, an email column, a status flag and audit fields.
 * Each field is mapped to its column by @Column, and strings also carry a length limit there.
 * Getters and setters only read and store the field, so length limits and formats are never
 * checked in this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_CONTACT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_CONTACT")
public class SupplierContact implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * A boxed Character, so null means no flag was stored and is separate from any letter.
	 * Unboxing a null value throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ADDRESS1", length = 512)
	private String address1;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	/**
	 * This key is a BigInteger while recKey is a BigDecimal. A BigInteger never equals a
	 * BigDecimal, so one must be converted before the two are compared.
	 */
	@Column(name = "CONTACT_KEY")
	private BigInteger contactKey;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * FIRST_NAME allows 512 characters but LAST_NAME only 256, so a value that fits one name field
	 * can still be too long for the other.
	 */
	@Column(name = "FIRST_NAME", length = 512)
	private String firstName;
	/**
	 * The postal code is a String of up to 64 characters, so leading zeros and letters are kept as
	 * stored.
	 */
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "TITLE_ID", length = 32)
	private String titleId;
	@Column(name = "LAST_NAME", length = 256)
	private String lastName;

	/**
	 * The audit stamp is held as text of up to 64 characters, not as a Date. This class never
	 * parses or sets it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * The getter returns the same mutable Date object the setter stored, so changing it from
	 * outside changes this bean.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * EMAIL_ADDR is one string column, the widest here at 4000 characters. The setter stores it
	 * with no format check.
	 */
	@Column(name = "EMAIL_ADDR", length = 4000)
	private String emailAddr;

	public SupplierContact() {
	}

	public SupplierContact(BigDecimal recKey) {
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

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public BigInteger getContactKey() {
		return contactKey;
	}

	public void setContactKey(BigInteger contactKey) {
		this.contactKey = contactKey;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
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

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}
}
