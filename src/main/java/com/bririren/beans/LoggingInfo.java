/*
 * Groups fourteen optional text identifiers in one serializable JavaBean with a no-argument
 * constructor. Callers fill only the fields they need through the setters and read them back
 * through the getters, and any field never set stays null. No method checks values against the
 * column lengths or against each other.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two instances with identical field values are still
 * different objects as set members or map keys.
 */
public class LoggingInfo implements Serializable {

    /**
     * With the UID fixed at 1L, an added field still lets older serialized streams be read, and it
     * comes back null. Changing the type of an existing field makes deserialization fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The lengths declared here, 8 for ORG_ID and up to 64 below, are not enforced by any code in
     * this class, so setOrgId accepts a string of any length.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;

    public LoggingInfo() {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Like every setter here, this keeps the reference passed in, including null, so an empty
     * string and null remain distinct values.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }
}
