/*
 * Holds one row of thirteen numbered amount columns plus OVER_AGE, tagged with organisation,
 * employee, fiscal year and period, and a source code, key and location. It is a serializable
 * bean: every field has a @Column naming its database column, and the getters and setters copy
 * values in and out unchanged. No method sums, validates or derives anything, and every field
 * starts null except a recKey passed to the constructor.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class CageDtl implements Serializable {

    /**
     * Fixed stream version; keep it unchanged while edits stay serialization-compatible, since
     * retyping a field such as srcRecKey breaks reading data serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * AGE0 to AGE12 are thirteen independent BigDecimal columns, declared in text order (age0,
     * age1, age10, age11, age12, age2 and so on) rather than numeric order. No array or loop ties
     * them together, so adding an index means adding its own field, getter and setter.
     */
    @Column(name = "AGE0")
    private BigDecimal age0;

    @Column(name = "AGE1")
    private BigDecimal age1;

    @Column(name = "AGE10")
    private BigDecimal age10;

    @Column(name = "AGE11")
    private BigDecimal age11;

    @Column(name = "AGE12")
    private BigDecimal age12;

    @Column(name = "AGE2")
    private BigDecimal age2;

    @Column(name = "AGE3")
    private BigDecimal age3;

    @Column(name = "AGE4")
    private BigDecimal age4;

    @Column(name = "AGE5")
    private BigDecimal age5;

    @Column(name = "AGE6")
    private BigDecimal age6;

    @Column(name = "AGE7")
    private BigDecimal age7;

    @Column(name = "AGE8")
    private BigDecimal age8;

    @Column(name = "AGE9")
    private BigDecimal age9;

    /**
     * OVER_AGE is one more amount beside the numbered columns; no method here adds it to them or
     * checks a total.
     */
    @Column(name = "OVER_AGE")
    private BigDecimal overAge;
    /**
     * siteNum is a boxed Integer, so a missing value stays null instead of reading as 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * Year and period are boxed Shorts, limited to -32768..32767, and null until set; unboxing a
     * null into a short throws NullPointerException.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * SRC_REC_KEY is a BigInteger while recKey is a BigDecimal, so copying between them needs a
     * conversion: new BigDecimal("12.7").toBigInteger() gives 12, dropping the fraction.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * srcCode, srcRecKey and srcLocId are stored exactly as given, with no lookup or validation
     * against any other row.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    public CageDtl() {
    }

    /**
     * Sets only the key; every amount and tag stays null until its setter runs.
     */
    public CageDtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getAge0() {
        return age0;
    }

    public void setAge0(BigDecimal age0) {
        this.age0 = age0;
    }

    public BigDecimal getAge1() {
        return age1;
    }

    public void setAge1(BigDecimal age1) {
        this.age1 = age1;
    }

    public BigDecimal getAge10() {
        return age10;
    }

    public void setAge10(BigDecimal age10) {
        this.age10 = age10;
    }

    public BigDecimal getAge11() {
        return age11;
    }

    public void setAge11(BigDecimal age11) {
        this.age11 = age11;
    }

    public BigDecimal getAge12() {
        return age12;
    }

    public void setAge12(BigDecimal age12) {
        this.age12 = age12;
    }

    public BigDecimal getAge2() {
        return age2;
    }

    public void setAge2(BigDecimal age2) {
        this.age2 = age2;
    }

    public BigDecimal getAge3() {
        return age3;
    }

    public void setAge3(BigDecimal age3) {
        this.age3 = age3;
    }

    public BigDecimal getAge4() {
        return age4;
    }

    public void setAge4(BigDecimal age4) {
        this.age4 = age4;
    }

    public BigDecimal getAge5() {
        return age5;
    }

    public void setAge5(BigDecimal age5) {
        this.age5 = age5;
    }

    public BigDecimal getAge6() {
        return age6;
    }

    public void setAge6(BigDecimal age6) {
        this.age6 = age6;
    }

    public BigDecimal getAge7() {
        return age7;
    }

    public void setAge7(BigDecimal age7) {
        this.age7 = age7;
    }

    public BigDecimal getAge8() {
        return age8;
    }

    public void setAge8(BigDecimal age8) {
        this.age8 = age8;
    }

    public BigDecimal getAge9() {
        return age9;
    }

    public void setAge9(BigDecimal age9) {
        this.age9 = age9;
    }

    public BigDecimal getOverAge() {
        return overAge;
    }

    public void setOverAge(BigDecimal overAge) {
        this.overAge = overAge;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    /**
     * Returns the stored Date object itself, so mutating it also changes this row's lastupdate.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
