/*
 * Carries one employee row as a mutable, serializable bean: an organisation id, personal and
 * address fields, bank and pay references, status and gender flags, a discount limit, and audit
 * users and dates, each exposed by a plain getter and setter pair. Every field starts null and
 * nothing is derived or checked, so callers decide which fields to fill and in what order. The
 * @Column lengths describe the columns only; the class itself never enforces them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpEmp implements Serializable {

    /**
     * The fixed value keeps Java serialization treating the old and new forms of the class as
     * compatible; fields added later read back as null from older streams, while changing an
     * existing field's type would make such streams fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equals compares both value and scale, so new BigDecimal("1.0") and new
     * BigDecimal("1") are not equal although compareTo returns 0 for them; compare keys with
     * compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * At 4000 this is the widest string column in the class, and the setter accepts any length.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "EMP_GROUP_ID", length = 32)
    private String empGroupId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * Character rather than char lets the flag be null when there is no value; unboxing a null
     * into a char throws NullPointerException.
     */
    @Column(name = "GENDER")
    private Character gender;

    /**
     * Held as a BigDecimal, so a value such as 12.50 keeps its scale of 2 exactly instead of being
     * rounded as a double would be.
     */
    @Column(name = "MAX_DISC")
    private BigDecimal maxDisc;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    /**
     * Like gender, statusFlg is a boxed Character, so an unset status is null rather than a
     * default character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUB_BANK_ID", length = 32)
    private String subBankId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The bank names sit beside bankId and subBankId but are set independently; changing an id
     * never updates its name.
     */
    @Column(name = "BANK_NAME", length = 256)
    private String bankName;

    @Column(name = "SUB_BANK_NAME", length = 256)
    private String subBankName;

    public EpEmp() {
    }

    /**
     * Fills only the key; every other field, including the audit users and dates, remains null.
     */
    public EpEmp(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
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

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(String empGroupId) {
        this.empGroupId = empGroupId;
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

    public BigDecimal getMaxDisc() {
        return maxDisc;
    }

    public void setMaxDisc(BigDecimal maxDisc) {
        this.maxDisc = maxDisc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference, for
     * example with setTime, also changes this bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }
}
