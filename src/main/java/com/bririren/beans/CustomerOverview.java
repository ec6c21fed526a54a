/*
 * Collects one customer's summary values: organisation, status flag, name, a record key, and a set
 * of reference ids for city, country, state, zone, category, group, parent, sales categories, sale
 * type, term, trade and transport. Each private field is bound to a column by @Column and exposed
 * through a getter and setter pair that store and return the value unchanged, with no validation,
 * defaults or derived values. After the no-argument constructor every field starts as null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class CustomerOverview implements Serializable {

    /**
     * Kept at 1L across field changes, so removing a field silently drops its value from old
     * serialized data instead of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ORG_ID allows 8 characters in generated schema. The setter does not trim or check, so a
     * longer value is kept here and is only rejected, if at all, by the database.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A Character wrapper that may be null. Unboxing it to char, as in a switch or a == comparison
     * with a char literal, throws NullPointerException when it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * PARENT_CUST_ID is 32 wide while CUST_ID is 16, so a parent id is not bounded to the width of
     * a customer id column.
     */
    @Column(name = "PARENT_CUST_ID", length = 32)
    private String parentCustId;
    /**
     * The three sales category ids are separate columns, not a list, so code that loops over them
     * must call each getter by name.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * NAME has no length, so JPA schema generation would use the default of 255, unlike the sized
     * id columns.
     */
    @Column(name = "NAME")
    private String name;
    /**
     * REC_KEY is a BigDecimal. Compare keys with compareTo, because equals also checks scale, so 7
     * and 7.0 differ under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public CustomerOverview() {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getParentCustId() {
        return parentCustId;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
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

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
