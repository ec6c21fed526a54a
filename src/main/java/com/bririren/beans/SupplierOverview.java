/*
 * Holds one row of supplier-related column values as a mutable bean. Each field maps to a column
 * by its @Column name, and each accessor pair only reads or replaces that field. Every field
 * starts as null and has no validation, defaulting or derivation, so the object holds exactly what
 * its setters were given. Without an equals or hashCode override, instances compare by identity.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class SupplierOverview implements Serializable {

    /**
     * Kept at 1, so serialized instances stay readable by this class after compatible field
     * changes. Fields absent from the older stream are read back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Declared lengths such as 8 here are not enforced by the setters. A longer string is held as
     * given and only meets the limit, if any, where the column is written.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * Counts held as BigDecimal may carry a scale. A value of 3 and one of 3.00 differ under
     * equals but are equal under compareTo, so compare them with compareTo.
     */
    @Column(name = "NO_OF_MINLEVEL")
    private BigDecimal noOfMinlevel;
    @Column(name = "NO_OF_REORDER")
    private BigDecimal noOfReorder;
    /**
     * Declared with length 64 while SUPP_ID declares 16. Any value that fits suppId's declared
     * size, at most 16 characters, also fits here, but the reverse does not hold.
     */
    @Column(name = "PARENT_SUPP_ID", length = 64)
    private String parentSuppId;
    /**
     * PURCAT1_ID to PURCAT3_ID are set independently. Nothing requires a higher level to be filled
     * before a lower one.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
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
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Explicit so that a public no-argument constructor remains even if another constructor is
     * declared later, which would otherwise remove the implicit one.
     */
    public SupplierOverview() {
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Keeps the reference as passed. Strings are immutable, so the caller cannot alter the stored
     * value afterwards.
     */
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

    public BigDecimal getNoOfMinlevel() {
        return noOfMinlevel;
    }

    public void setNoOfMinlevel(BigDecimal noOfMinlevel) {
        this.noOfMinlevel = noOfMinlevel;
    }

    public BigDecimal getNoOfReorder() {
        return noOfReorder;
    }

    public void setNoOfReorder(BigDecimal noOfReorder) {
        this.noOfReorder = noOfReorder;
    }

    public String getParentSuppId() {
        return parentSuppId;
    }

    public void setParentSuppId(String parentSuppId) {
        this.parentSuppId = parentSuppId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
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
}
