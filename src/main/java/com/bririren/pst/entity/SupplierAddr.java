/*
 * Holds one supplier address record as plain fields, mapped through @Table and @Column annotations
 * to the SUPPLIER_ADDR columns. Each field has a paired getter and setter that store and return
 * the value exactly as given, with no validation, conversion or defaulting. It is Serializable, so
 * whole instances can be written to and read from object streams.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_ADDR.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_ADDR")
public class SupplierAddr implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable after compatible field changes; a field added
	 * later reads back as null from older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numeric key with no declared length, and the only field the one-argument constructor fills
	 * in.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ADDR_ID", length = 32)
	private String addrId;
	/**
	 * Whole-number key held as BigInteger, separate from the string addrId above.
	 */
	@Column(name = "ADDR_KEY")
	private BigInteger addrKey;
	/**
	 * The four address lines are free-form text of up to 512 characters each, mapped to separate
	 * columns.
	 */
	@Column(name = "ADDRESS1", length = 512)
	private String address1;
	@Column(name = "ADDRESS2", length = 512)
	private String address2;
	@Column(name = "ADDRESS3", length = 512)
	private String address3;
	@Column(name = "ADDRESS4", length = 512)
	private String address4;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "FAX", length = 64)
	private String fax;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PHONE", length = 64)
	private String phone;
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;

	/**
	 * Stored as a String of up to 64 characters rather than a Date, unlike createDate and
	 * lastupdate, so its format is set by whatever code writes it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * Creator and last-updater IDs are audit columns; nothing in this class fills them
	 * automatically.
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
	 * Public no-argument constructor used when instances are created reflectively; every field
	 * starts as null.
	 */
	public SupplierAddr() {
	}

	/**
	 * Sets recKey only; every other field stays null until its setter is called.
	 */
	public SupplierAddr(BigDecimal recKey) {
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

	public String getAddrId() {
		return addrId;
	}

	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}

	public BigInteger getAddrKey() {
		return addrKey;
	}

	public void setAddrKey(BigInteger addrKey) {
		this.addrKey = addrKey;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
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
	 * Returns the stored Date instance itself, so a caller that mutates it also changes this
	 * record.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that object show
	 * up here.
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
