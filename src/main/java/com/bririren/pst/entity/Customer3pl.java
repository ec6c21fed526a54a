/*
 * Holds one record's values as plain fields, each tied by a JPA @Column annotation to a named
 * column, and exposes them through matching getter and setter pairs with nothing in between. An
 * instance starts empty or with only recKey set, and callers fill the rest through setters in any
 * order. Nothing here checks for null, length or format, and no field depends on another. Unlike
 * the other classes beside it, it has no ORG_ID, creator or last-update fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * Does not override equals or hashCode, so two instances holding the same recKey are still
 * distinct in sets and as map keys.
 */
public class Customer3pl implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Comparing two keys with equals is scale-sensitive: 5 and 5.0 differ, while compareTo treats
     * them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * TIME_STAMP is kept as a String, not a date type, so no parsing or time ordering happens
     * here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "CUST3PL_ID", length = 32)
    private String cust3plId;

    /**
     * The length values are JPA column metadata only; the setters store longer strings unchanged,
     * so any limit on a 600-character name applies at the 512-long column, not here.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "WHOWNER_ID", length = 32)
    private String whownerId;

    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;

    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "ADDRESS2", length = 256)
    private String address2;

    @Column(name = "ADDRESS3", length = 256)
    private String address3;

    @Column(name = "ADDRESS4", length = 256)
    private String address4;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "FAX", length = 256)
    private String fax;

    /**
     * Leaves every field null, including recKey, so the object has no key until setRecKey is
     * called.
     */
    public Customer3pl() {
    }

    /**
     * Sets only the key; every other field stays null until its setter runs.
     */
    public Customer3pl(BigDecimal recKey) {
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

    public String getCust3plId() {
        return cust3plId;
    }

    public void setCust3plId(String cust3plId) {
        this.cust3plId = cust3plId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWhownerId() {
        return whownerId;
    }

    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }
}
