/*
 * Holds a coupon record as twelve independent string properties, each read and written through a
 * plain getter and setter pair. Every field starts as the empty string, so a fresh instance
 * returns "" from every getter rather than null. Setters store whatever they receive without
 * checks or updates to other fields. Implementing Serializable lets instances go through standard
 * Java serialization with all twelve fields.
 */
package com.bririren.epbupower.beans;

import java.io.Serializable;

public class SvCoupon implements Serializable {
    
    /**
     * Shared starting value for all twelve fields below.
     */
    private static final String EMPTY = "";
    
    private String svId = EMPTY;
    private String name = EMPTY;
    /**
     * Stored on its own; setSvId does not change it, so updating one leaves the other as it was.
     */
    private String svIdMd5 = EMPTY;
    private String svtypeId = EMPTY;
    private String svtypeName = EMPTY;
    private String remark = EMPTY;
    private String description4 = EMPTY;
    /**
     * Kept as a free-form string; no format is parsed or checked here.
     */
    private String validPeriod = EMPTY;
    private String description1 = EMPTY;
    private String description2 = EMPTY;
    private String description3 = EMPTY;
    private String appCode = EMPTY;

    public String getSvId() {
        return svId;
    }

    public void setSvId(String svId) {
        // A null argument is stored as is, after which getSvId returns null instead of the empty
        // default.
        this.svId = svId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSvIdMd5() {
        return svIdMd5;
    }

    public void setSvIdMd5(String svIdMd5) {
        this.svIdMd5 = svIdMd5;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public String getSvtypeName() {
        return svtypeName;
    }

    public void setSvtypeName(String svtypeName) {
        this.svtypeName = svtypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription4() {
        return description4;
    }

    public void setDescription4(String description4) {
        this.description4 = description4;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
    
}
