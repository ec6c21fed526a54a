/*
 * Holds one address row carrying a custId, in the same nullable-field style and @Column mapping as
 * Customer. Fields come in through the constructors or setters and go out through the getters,
 * with no validation, conversion or derived values. It keeps no state beyond its fields, needs no
 * call order, and is Serializable with a fixed version id.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Inherits Object equality, so two addresses with the same recKey or addrKey are still distinct
 * objects in collections.
 */
public class CustomerAddr implements Serializable {

    /**
     * Kept at 1L; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * addrId is text of up to 32 characters, separate from the numeric addrKey; neither setter
     * updates the other.
     */
    @Column(name = "ADDR_ID", length = 32)
    private String addrId;

    /**
     * Held as a BigInteger, so it carries no fraction, unlike recKey and sortNum, which are
     * BigDecimal.
     */
    @Column(name = "ADDR_KEY")
    private BigInteger addrKey;

    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "ADDRESS2", length = 256)
    private String address2;

    @Column(name = "ADDRESS3", length = 256)
    private String address3;

    @Column(name = "ADDRESS4", length = 256)
    private String address4;

    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * custId uses the same column name and 16-character length as in Customer; no reference to a
     * Customer object is held.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "FAX", length = 256)
    private String fax;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    /**
     * BigDecimal with no range or uniqueness check, so two addresses may share one value and a
     * fractional value such as 1.5 is kept.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    /**
     * Single-character flag that is null when unset; unboxing a null result to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * createDate and lastupdate keep the caller's Date instance, and the getters return it
     * directly, so later changes to that object show up here.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, recKey included.
     */
    public CustomerAddr() {
    }

    /**
     * Sets only recKey; addrKey and all other fields stay null.
     */
    public CustomerAddr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * Accepts null or a value of any size, since BigInteger has no fixed width.
     */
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

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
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

    public BigDecimal getSortNum() {
        return sortNum;
    }

    /**
     * Stores the value as given; nothing here reorders other addresses.
     */
    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * No other setter updates this field, so lastupdateUserId and lastupdate change only when each
     * is called.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
