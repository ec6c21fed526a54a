/*
 * Holds one PROPERTYMAS row: ids for the property, organization, location and shop, unit prices
 * and a washing cap as BigDecimal, a name, stall details and the audit columns. Every field is
 * bound to its column through an explicit @Column name, so field order in the class has no effect
 * on the mapping. That is why stallNo and stallName can sit after the audit fields. The class
 * keeps no derived state: each setter overwrites one field, each getter returns it as stored, and
 * the one-argument constructor only presets recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROPERTYMAS.
 */
@Table(name = "PROPERTYMAS")
public class Propertymas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * orgId is the narrowest id column at 8 characters; JPA uses the length only for generated
     * DDL, so setOrgId passes longer values on unchecked.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    /**
     * The three unit prices and washingMaxAmt are BigDecimal with no precision or scale in the
     * mapping, and the setters store values without rounding. In memory, 1.2 and 1.20 are unequal
     * under equals, so use compareTo when comparing prices.
     */
    @Column(name = "ELECTRICITY_UNIT_PRICE")
    private BigDecimal electricityUnitPrice;
    @Column(name = "FOODTYPE_ID", length = 64)
    private String foodtypeId;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    /**
     * refPropertyId has the same 64-character width as propertyId, so a value copied from one to
     * the other always fits.
     */
    @Column(name = "REF_PROPERTY_ID", length = 64)
    private String refPropertyId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    /**
     * type is a String of up to 32 characters here, whereas PropertyMeter.type is a single
     * Character, so values cannot be assigned between the two without conversion.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    /**
     * washingMaxAmt is a plain value; no setter here checks washingUnitPrice or any other field
     * against it.
     */
    @Column(name = "WASHING_MAX_AMT")
    private BigDecimal washingMaxAmt;
    @Column(name = "WASHING_UNIT_PRICE")
    private BigDecimal washingUnitPrice;
    @Column(name = "WATER_UNIT_PRICE")
    private BigDecimal waterUnitPrice;
    /**
     * name allows 512 characters, the widest column in this mapping.
     */
    @Column(name = "NAME", length = 512)
    private String name;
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
     * stallNo and stallName are mapped like the rest, and their accessors come last; both start
     * null under either constructor.
     */
    @Column(name = "STALL_NO", length = 64)
    private String stallNo;
    @Column(name = "STALL_NAME", length = 256)
    private String stallName;

    public Propertymas() {
    }

    /**
     * Only recKey is assigned, so every price and id stays null until its setter runs; doing
     * arithmetic on an unset price throws NullPointerException.
     */
    public Propertymas(BigDecimal recKey) {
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

    public BigDecimal getElectricityUnitPrice() {
        return electricityUnitPrice;
    }

    public void setElectricityUnitPrice(BigDecimal electricityUnitPrice) {
        this.electricityUnitPrice = electricityUnitPrice;
    }

    public String getFoodtypeId() {
        return foodtypeId;
    }

    public void setFoodtypeId(String foodtypeId) {
        this.foodtypeId = foodtypeId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getRefPropertyId() {
        return refPropertyId;
    }

    public void setRefPropertyId(String refPropertyId) {
        this.refPropertyId = refPropertyId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getWashingMaxAmt() {
        return washingMaxAmt;
    }

    public void setWashingMaxAmt(BigDecimal washingMaxAmt) {
        this.washingMaxAmt = washingMaxAmt;
    }

    public BigDecimal getWashingUnitPrice() {
        return washingUnitPrice;
    }

    public void setWashingUnitPrice(BigDecimal washingUnitPrice) {
        this.washingUnitPrice = washingUnitPrice;
    }

    public BigDecimal getWaterUnitPrice() {
        return waterUnitPrice;
    }

    public void setWaterUnitPrice(BigDecimal waterUnitPrice) {
        this.waterUnitPrice = waterUnitPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStallNo() {
        return stallNo;
    }

    public void setStallNo(String stallNo) {
        this.stallNo = stallNo;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }
}
