/*
 * Carries one row of VIP point data between the persistence layer and callers. Each private field
 * is tied to a database column by its @Column annotation, and a getter/setter pair exposes it
 * without conversion or checks. No method reads another field, so the order of setter calls never
 * changes the resulting state. Every field starts null until it is set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable with a fixed serialVersionUID, so streams written before a field is added or
 * removed still deserialize, with absent fields left null; changing a field's type breaks that
 * compatibility.
 */
public class Vippointasat implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is a BigDecimal, so two keys of equal value but different scale, such as 5 and 5.0,
     * are unequal under equals; compare them with compareTo instead.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is column metadata only; setOrgId stores any string unchanged, whether it is
     * longer or null.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "PTS_ASAT")
    @Temporal(TemporalType.TIMESTAMP)
    private Date ptsAsat;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TITLE_ID", length = 32)
    private String titleId;
    @Column(name = "TOTAL_POINT")
    private BigDecimal totalPoint;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "ASAT")
    private Date asat;

    /**
     * Kept explicit so that creating an empty bean and filling it through the setters still works
     * if other constructors are added later.
     */
    public Vippointasat() {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
     * bean.
     */
    public Date getPtsAsat() {
        return ptsAsat;
    }

    public void setPtsAsat(Date ptsAsat) {
        this.ptsAsat = ptsAsat;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public BigDecimal getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Date getAsat() {
        return asat;
    }

    public void setAsat(Date asat) {
        this.asat = asat;
    }
}
