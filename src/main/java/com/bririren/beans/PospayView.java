/*
 * Holds one point-of-sale payment row as a serializable bean: PM_ID, paid, received and change
 * amounts, and payment currency. Each row is tagged with document id, date, key and the same
 * location, region and SHOP_CAT1_ID to SHOP_CAT8_ID columns that Posmasv uses. Fields are filled
 * through the no-argument constructor and setters and read back through getters, with no
 * calculation or checking between them. All fields start null, and REC_KEY is a BigDecimal as in
 * PosmasempView rather than Posmasv's BigInteger.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class PospayView implements Serializable {

    /**
     * Fixed at 1L, so old serialized forms still load, with any newly added fields reading as
     * null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * No relation among payReceive, payMoney and payChange is enforced. For example, payReceive 50
     * and payMoney 42 leave payChange at whatever its setter received, not 8.
     */
    @Column(name = "PAY_CHANGE")
    private BigDecimal payChange;
    /**
     * PAY_CURR_ID allows 64 characters, against the 8-character CURR_ID in the header beans. A
     * value copied from here into currId is not truncated or checked by either class.
     */
    @Column(name = "PAY_CURR_ID", length = 64)
    private String payCurrId;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PAY_RECEIVE")
    private BigDecimal payReceive;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    /**
     * PTS_FLG and REF_FLG are nullable Characters, so unchecked unboxing throws
     * NullPointerException when one is absent.
     */
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    /**
     * These shop category slots have no length attribute, so the JPA default of 255 applies,
     * matching the same columns in Posmasv.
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
    @Column(name = "SHOPTYPE_ID", length = 32)
    private String shoptypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A BigDecimal key. Passing it to Posmasv.setRecKey needs a conversion to BigInteger, such as
     * toBigInteger(), which drops any fraction.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The empty constructor lets mappers build the bean reflectively. Every getter returns null
     * until its setter is called.
     */
    public PospayView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getPayChange() {
        return payChange;
    }

    public void setPayChange(BigDecimal payChange) {
        this.payChange = payChange;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getPayReceive() {
        return payReceive;
    }

    public void setPayReceive(BigDecimal payReceive) {
        this.payReceive = payReceive;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(Character refFlg) {
        this.refFlg = refFlg;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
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

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date instance, not a copy, so mutating it changes this bean's value.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the value with its scale, so keys 5 and 5.0 set here are not equals() to each other,
     * though compareTo returns 0.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
