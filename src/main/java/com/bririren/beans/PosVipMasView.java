/*
 * Carries one row keyed by REC_KEY and VIP_ID as a serializable JavaBean: organization and
 * location keys, classification and demographic IDs, the SELF1_ID to SELF8_ID fields, shop
 * references, point and sales totals, and a password field. Values enter only through setters and
 * leave only through getters, unchanged. The @Column annotations name source columns and lengths,
 * but the class runs no query and enforces no length. No field is transient, so Java serialization
 * of an instance writes every value, and every field is null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosVipMasView implements Serializable {

    /**
     * A fixed serialVersionUID keeps the stream class identity stable across changes that leave
     * the field types alone.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigInteger, so a key of any size fits without overflow. Code that needs a long
     * should call longValueExact, because longValue silently keeps the low 64 bits; for example,
     * 2^64 becomes 0.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * CUST_ID allows only 16 characters, while most IDs here allow 32 or 64. As elsewhere, the
     * limit is metadata and setCustId does not enforce it.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "EDUCATION_ID", length = 64)
    private String educationId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * ENCRYPT_FLG changes no value here: the getters return each string as set, whether or not the
     * flag is set.
     */
    @Column(name = "ENCRYPT_FLG")
    private Character encryptFlg;
    @Column(name = "FAMILY_VIP_ID", length = 64)
    private String familyVipId;
    /**
     * FIRST_SHOP and LAST_SHOP declare no length, so JPA's default of 255 applies if a schema is
     * generated, unlike SHOP_ID's 64. The three shop fields are independent, and nothing keeps
     * lastShop equal to shopId.
     */
    @Column(name = "FIRST_SHOP")
    private String firstShop;
    /**
     * GENDER and the other flags are boxed Character, so they can be null; unboxing an unset one
     * into char throws NullPointerException.
     */
    @Column(name = "GENDER")
    private Character gender;
    /**
     * Points and sales are BigDecimal so decimal amounts keep their exact scale. setTotalPoint
     * does not change grandTotalPoint, and no method adds, rounds or checks the three totals
     * against each other.
     */
    @Column(name = "GRAND_TOTAL_POINT")
    private BigDecimal grandTotalPoint;
    @Column(name = "INCOME_ID", length = 64)
    private String incomeId;
    @Column(name = "LAST_SHOP")
    private String lastShop;
    /**
     * LINE_COUNT is a nullable Integer. int n = view.getLineCount() throws NullPointerException
     * when the field was never set, so test for null before unboxing.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    @Column(name = "MARRIAGE_ID", length = 64)
    private String marriageId;
    @Column(name = "OCCUPATION_ID", length = 64)
    private String occupationId;
    @Column(name = "PROFESSION_ID", length = 32)
    private String professionId;
    @Column(name = "REF_ORG_ID", length = 64)
    private String refOrgId;
    @Column(name = "REF_VIP_ID", length = 64)
    private String refVipId;
    /**
     * SELF1_ID through SELF8_ID take 64 characters except SELF5_ID, declared with 32. Their
     * meaning is not defined here, and each is stored as given.
     */
    @Column(name = "SELF1_ID", length = 64)
    private String self1Id;
    @Column(name = "SELF2_ID", length = 64)
    private String self2Id;
    @Column(name = "SELF3_ID", length = 64)
    private String self3Id;
    @Column(name = "SELF4_ID", length = 64)
    private String self4Id;
    @Column(name = "SELF5_ID", length = 32)
    private String self5Id;
    @Column(name = "SELF6_ID", length = 64)
    private String self6Id;
    @Column(name = "SELF7_ID", length = 64)
    private String self7Id;
    @Column(name = "SELF8_ID", length = 64)
    private String self8Id;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SMS_FLG")
    private Character smsFlg;
    @Column(name = "SOURCE_ID", length = 32)
    private String sourceId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TITLE_ID", length = 32)
    private String titleId;
    @Column(name = "TOTAL_POINT")
    private BigDecimal totalPoint;
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * VIP_PWD is held as a plain String and returned by getVipPwd exactly as set. This class
     * applies no hashing or encoding, and the field is serialized with the rest.
     */
    @Column(name = "VIP_PWD", length = 256)
    private String vipPwd;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Leaves every field null, so a reflective framework can create the bean first and fill it
     * through setters afterwards.
     */
    public PosVipMasView() {
    }

    /**
     * Returns the same BigInteger that was set; BigInteger is immutable, so sharing it cannot let
     * a caller alter this bean's key.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getEncryptFlg() {
        return encryptFlg;
    }

    public void setEncryptFlg(Character encryptFlg) {
        this.encryptFlg = encryptFlg;
    }

    public String getFamilyVipId() {
        return familyVipId;
    }

    public void setFamilyVipId(String familyVipId) {
        this.familyVipId = familyVipId;
    }

    public String getFirstShop() {
        return firstShop;
    }

    public void setFirstShop(String firstShop) {
        this.firstShop = firstShop;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public BigDecimal getGrandTotalPoint() {
        return grandTotalPoint;
    }

    public void setGrandTotalPoint(BigDecimal grandTotalPoint) {
        this.grandTotalPoint = grandTotalPoint;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getLastShop() {
        return lastShop;
    }

    public void setLastShop(String lastShop) {
        this.lastShop = lastShop;
    }

    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    public String getRefVipId() {
        return refVipId;
    }

    public void setRefVipId(String refVipId) {
        this.refVipId = refVipId;
    }

    public String getSelf1Id() {
        return self1Id;
    }

    public void setSelf1Id(String self1Id) {
        this.self1Id = self1Id;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
    }

    public String getSelf3Id() {
        return self3Id;
    }

    public void setSelf3Id(String self3Id) {
        this.self3Id = self3Id;
    }

    public String getSelf4Id() {
        return self4Id;
    }

    public void setSelf4Id(String self4Id) {
        this.self4Id = self4Id;
    }

    public String getSelf5Id() {
        return self5Id;
    }

    public void setSelf5Id(String self5Id) {
        this.self5Id = self5Id;
    }

    public String getSelf6Id() {
        return self6Id;
    }

    public void setSelf6Id(String self6Id) {
        this.self6Id = self6Id;
    }

    public String getSelf7Id() {
        return self7Id;
    }

    public void setSelf7Id(String self7Id) {
        this.self7Id = self7Id;
    }

    public String getSelf8Id() {
        return self8Id;
    }

    public void setSelf8Id(String self8Id) {
        this.self8Id = self8Id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getSmsFlg() {
        return smsFlg;
    }

    public void setSmsFlg(Character smsFlg) {
        this.smsFlg = smsFlg;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    /**
     * Returns the stored BigDecimal itself. Because BigDecimal is immutable, arithmetic such as
     * add returns a new value and leaves this bean unchanged until setTotalPoint is called.
     */
    public BigDecimal getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    /**
     * VIP_ID is a key separate from REC_KEY, and setting one never changes the other. A caller
     * filling an instance by hand must set both if both are read later.
     */
    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipPwd() {
        return vipPwd;
    }

    public void setVipPwd(String vipPwd) {
        this.vipPwd = vipPwd;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
