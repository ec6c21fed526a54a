/*
 * Holds one result row keyed by organisation and supplier rather than by document. It carries a
 * status flag, the supplier name and parent supplier, region ids for city, state, country and
 * zone, category, group and term ids, and the totals trnQty and trnValue. Unlike the other TrnFrom
 * beans in this package it has no docId, locId or date field. Values are set and read through
 * plain accessors with nothing computed.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromSupplier implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A boxed Character that is null until set; unboxing it then throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * BigInteger here while recKey is BigDecimal; convert one side before comparing them.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * parentSuppId allows 64 characters where suppId allows 16, and nothing checks that it names
     * another supplier or differs from suppId; both setters store what they are given.
     */
    @Column(name = "PARENT_SUPP_ID", length = 64)
    private String parentSuppId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "SUPPLIERGROUP_ID", length = 32)
    private String suppliergroupId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * trnQty and trnValue are independent, and no unit value is derived from them. Dividing one by
     * the other needs a scale or MathContext: new BigDecimal("10").divide(new BigDecimal("3"))
     * throws ArithmeticException because the quotient does not terminate.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * The only constructor; all fields start null.
     */
    public TrnFromSupplier() {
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

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentSuppId() {
        return parentSuppId;
    }

    public void setParentSuppId(String parentSuppId) {
        this.parentSuppId = parentSuppId;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getSuppliergroupId() {
        return suppliergroupId;
    }

    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    /**
     * Null until setTrnValue is called; compare values with compareTo, since BigDecimal equals
     * also checks scale.
     */
    public BigDecimal getTrnValue() {
        return trnValue;
    }

    public void setTrnValue(BigDecimal trnValue) {
        this.trnValue = trnValue;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
