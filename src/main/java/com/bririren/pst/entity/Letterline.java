/*
 * Holds one LETTERLINE record as a mutable bean. It covers line number, account and term ids,
 * name, address lines, contact and credit-limit columns, keys held as BigInteger, and audit
 * fields. Each is mapped by a JPA @Column and reached through a getter and setter. The accessors
 * store and return values exactly. There is no validation against the declared lengths, no
 * formatting of the address lines, and no link kept between related fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LETTERLINE.
 */
@Table(name = "LETTERLINE")
public class Letterline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigInteger while recKey is BigDecimal, so matching them
     * needs a conversion, e.g. new BigDecimal(masRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * BigDecimal line number; sort with compareTo, since equals treats 1 and 1.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * A text field of up to 64 characters, not a date; this class never sets it itself.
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
    /**
     * Four separate address lines of up to 256 characters each. Nothing joins them, or moves text
     * up when an earlier line is empty.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    /**
     * Stored as given; nothing in this class compares an amount against it or rejects a negative
     * value.
     */
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    /**
     * A single String of up to 4000 characters, the longest text column here; no format check is
     * made on it.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    /**
     * Leaves every field null until setters fill it.
     */
    public Letterline() {
    }

    /**
     * Sets only recKey; all other fields stay null.
     */
    public Letterline(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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
     * Returns the stored Date itself; a caller that changes it changes this record's createDate.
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

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    /**
     * Stores the string as given, so a value over 256 characters reaches persistence unchanged.
     */
    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }
}
