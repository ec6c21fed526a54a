/*
 * Carries one row of customer-level data as a serializable bean: eight numbered category ids,
 * location ids, account and group ids, and a quantity and value. Each field is tied by a JPA
 * @Column annotation to a column name and often a length. Callers fill it through the no-argument
 * constructor and setters and read it through getters. Nothing is derived, validated or defaulted,
 * so every field is null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromCustomer implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized copies readable after compatible changes,
     * with new fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal and lineRecKey a BigInteger. BigDecimal.equals weighs scale, so
     * compare keys with compareTo, where 12 and 12.0 give 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * cat1Id through cat8Id are eight separate fields rather than an array, so code picking a
     * category by number has to switch over the eight getters. All of them share length 16.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * contAcc is declared with length 16 and contAccId with 32, and they are stored separately and
     * not derived from each other.
     */
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * custId is declared with length 16 while parentCustId is 32. A 20-character parent id fits
     * its own column declaration but would exceed CUST_ID's if used as a custId, and no setter
     * checks either length.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * name allows up to 512 by declaration, the widest string here.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PARENT_CUST_ID", length = 32)
    private String parentCustId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * trnQty and trnValue are both stored as passed. trnValue is not computed from trnQty, so a
     * quantity of 3 with a value of 0 is accepted.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    public TrnFromCustomer() {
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

    /**
     * Like every getter here, returns null until the matching setter runs.
     */
    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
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

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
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

    /**
     * Nothing stops parentCustId from equalling custId in the same bean.
     */
    public String getParentCustId() {
        return parentCustId;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrnValue() {
        return trnValue;
    }

    /**
     * Stores the BigDecimal reference, and since BigDecimal is immutable, later caller code cannot
     * alter the stored value through it.
     */
    public void setTrnValue(BigDecimal trnValue) {
        this.trnValue = trnValue;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * zoneId sits beside cityId, stateId and countryId, and each is set independently of the
     * others.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
