/*
 * Holds one row of organisation, location, document date, application, class, shop, site number,
 * user and vip identifiers, mapped to columns by @Column. The class only stores and returns
 * values, with no checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class VippointAge implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * TIMESTAMP keeps the time of day as well as the date. The Date is held by reference, so
     * mutating the object returned by getDocDate changes this bean.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * The type is Integer rather than int, so an unset site number is null. Writing int n =
     * getSiteNum() throws NullPointerException in that case.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * The no-argument constructor leaves every field null until its setter is called.
     */
    public VippointAge() {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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
}
