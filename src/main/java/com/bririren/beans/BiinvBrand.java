/*
 * Holds one row of values, each field keyed by the column name in its @Column annotation. The row
 * covers an organisation and brand id, eight CAT, SHOP_CAT and STORECAT levels each, location and
 * store ids, SITE_NUM, FPERIOD and FYEAR. Every field is private and reached only through its own
 * getter and setter, which store and return the value exactly as given. The bean therefore keeps
 * no rule between fields and needs no particular call order. A fresh instance has every field
 * null, because all fields are object types with no initializer.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class BiinvBrand implements Serializable {

    /**
     * The version stays 1L whatever fields are added. Under standard Java serialization, a stream
     * written before a field existed still reads back, with that field left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Lengths in these annotations are metadata only. The setters accept longer strings unchanged,
     * for example a 10-character value against ORG_ID's length of 8.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * The eight CAT columns are independent fields of length 16 each. Setting cat3Id does not need
     * cat1Id or cat2Id to be set, and nothing here ties one level to another.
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
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * The SHOP_CAT columns give no length, so their annotations carry the JPA default of 255
     * rather than the 16 used by the CAT columns.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;
    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;
    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;
    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;
    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;
    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;
    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;
    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * Character rather than char, so an absent value stays null instead of the zero character a
     * primitive field would default to.
     */
    @Column(name = "STORE_TYPE")
    private Character storeType;
    /**
     * The STORECAT columns use length 32, twice that of the CAT columns, and they are a separate
     * set from both the CAT and SHOP_CAT fields.
     */
    @Column(name = "STORECAT1_ID", length = 32)
    private String storecat1Id;
    @Column(name = "STORECAT2_ID", length = 32)
    private String storecat2Id;
    @Column(name = "STORECAT3_ID", length = 32)
    private String storecat3Id;
    @Column(name = "STORECAT4_ID", length = 32)
    private String storecat4Id;
    @Column(name = "STORECAT5_ID", length = 32)
    private String storecat5Id;
    @Column(name = "STORECAT6_ID", length = 32)
    private String storecat6Id;
    @Column(name = "STORECAT7_ID", length = 32)
    private String storecat7Id;
    @Column(name = "STORECAT8_ID", length = 32)
    private String storecat8Id;
    /**
     * STORETYPE_ID is a String field kept apart from the single-character storeType, and setting
     * either one never updates the other.
     */
    @Column(name = "STORETYPE_ID", length = 32)
    private String storetypeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * Integer, so a missing SITE_NUM reads back as null, and a caller that unboxes it into an int
     * gets a NullPointerException on such a row.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * Short limits values to -32768..32767. As with siteNum, unboxing a null fperiod or fyear
     * throws NullPointerException.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;

    /**
     * Public no-argument constructor that sets nothing. It keeps the JavaBeans shape, so
     * reflective tools can create an empty instance and fill it through the setters.
     */
    public BiinvBrand() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the boxed Character. Compare it with equals, or unbox after a null check, because ==
     * between two Character objects compares references, not char values.
     */
    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    public String getStorecat4Id() {
        return storecat4Id;
    }

    public void setStorecat4Id(String storecat4Id) {
        this.storecat4Id = storecat4Id;
    }

    public String getStorecat5Id() {
        return storecat5Id;
    }

    public void setStorecat5Id(String storecat5Id) {
        this.storecat5Id = storecat5Id;
    }

    public String getStorecat6Id() {
        return storecat6Id;
    }

    public void setStorecat6Id(String storecat6Id) {
        this.storecat6Id = storecat6Id;
    }

    public String getStorecat7Id() {
        return storecat7Id;
    }

    public void setStorecat7Id(String storecat7Id) {
        this.storecat7Id = storecat7Id;
    }

    public String getStorecat8Id() {
        return storecat8Id;
    }

    public void setStorecat8Id(String storecat8Id) {
        this.storecat8Id = storecat8Id;
    }

    public String getStoretypeId() {
        return storetypeId;
    }

    public void setStoretypeId(String storetypeId) {
        this.storetypeId = storetypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns null when the value was never set, so callers doing arithmetic must check for null
     * first.
     */
    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }
}
