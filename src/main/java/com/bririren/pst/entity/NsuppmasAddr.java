/*
 * Holds one NSUPPMAS_ADDR row as a mutable object. Each private field is tied to a column by
 * @Column, callers fill it through the constructors and setters, and they read it back through the
 * getters. No method checks, converts or derives a value, so every field starts null and keeps
 * whatever reference was last set. The key fields use different number types: recKey is a
 * BigDecimal, while mainRecKey, masRecKey and srcRecKey are BigInteger. Matching them therefore
 * needs a conversion, such as new BigDecimal(mainRecKey).compareTo(recKey) == 0.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSUPPMAS_ADDR.
 */
@Table(name = "NSUPPMAS_ADDR")
public class NsuppmasAddr implements Serializable {

    /**
     * BigDecimal.equals also compares scale, so a key of 1 and a key of 1.0 are not equal; compare
     * keys with compareTo instead.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ADDR_ID", length = 64)
    private String addrId;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    /**
     * The 2000 limit is column metadata only, and setRemark stores a longer string without
     * complaint.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;

    /**
     * Leaves every field null. The class does not override equals or hashCode, so two instances
     * with the same recKey still count as different objects.
     */
    public NsuppmasAddr() {
    }

    /**
     * Sets only the key; all other columns remain null until their setters run.
     */
    public NsuppmasAddr(BigDecimal recKey) {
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

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
