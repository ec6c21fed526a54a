/*
 * Holds one row of the MPOSMAS table as a mutable bean. Each private field is tied to one column
 * by @Column, and every getter and setter reads or replaces the field with no validation,
 * conversion or defaults. The row key is a BigDecimal, and no other key fields appear here.
 * Several Date fields are held by reference, so a Date passed in or handed out is shared with the
 * caller. Related values such as the tax flag and rate, or the validity and expiry dates, are
 * stored independently and never checked against each other. Every field starts as null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MPOSMAS.
 */
@Table(name = "MPOSMAS")
public class Mposmas implements Serializable {

    /**
     * BigDecimal key with no precision or scale declared. equals compares scale, so 5 and 5.0 are
     * different keys under equals but equal under compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A boxed Character; null means no status has been set. Any char is accepted.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 256)
    private String appCode;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * No precision or scale is declared, so the rate keeps the scale it arrives with, and no
     * rounding is done here.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * expireDate and validDate are independent Date fields. Nothing here checks that one comes
     * before the other, so a validDate later than expireDate is stored as given.
     */
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * taxFlg, taxId and taxRate are stored separately. The rate is not applied to any amount in
     * this class, and setting the flag does not change the rate.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * A single char or null, with no restriction on which char.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VALID_DATE")
    private Date validDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Text of up to 64 characters rather than a Date, so nothing here parses or orders it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    /**
     * A mutable Date held by reference, like the other date fields.
     */
    @Column(name = "BIRTH_DATE")
    private Date birthDate;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * Up to 4000 characters, the longest column in this class. The setter does not check this
     * length.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * A boxed Character that may be null. Any char is accepted.
     */
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    /**
     * The four reference columns allow 512 characters each, while refNo allows 256. They are
     * independent fields.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Up to 64 characters, stored as given.
     */
    @Column(name = "SELF2_ID", length = 64)
    private String self2Id;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    /**
     * vipId, vipPhone1 and vipPhone2 are separate fields. Setting one does not change the others,
     * and they are not checked against phone.
     */
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Leaves every field null. It is the form a reflective mapper uses before filling the columns.
     */
    public Mposmas() {
    }

    /**
     * Sets only the row key; all other columns stay null until set.
     */
    public Mposmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts null or any BigDecimal, including negative or fractional values.
     */
    public void setRecKey(BigDecimal recKey) {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns the held Date instance itself, so changing the returned object changes this row's
     * expiry value.
     */
    public Date getExpireDate() {
        return expireDate;
    }

    /**
     * Stores the caller's Date object, not a copy, and does not compare it with validDate.
     */
    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Accepts any BigDecimal or null. No range is enforced, so values such as -1 or 500 are stored
     * as given.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getValidDate() {
        return validDate;
    }

    /**
     * Stores the given instance as is. No ordering against expireDate is checked.
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    /**
     * Returns the shared Date instance, like the other date getters.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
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

    public String getEmailAddr() {
        return emailAddr;
    }

    /**
     * Stores the text unchanged; no format or length check is made.
     */
    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Character getGender() {
        return gender;
    }

    /**
     * Any char or null is stored. Code reading this flag must handle null.
     */
    public void setGender(Character gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipPhone1() {
        return vipPhone1;
    }

    public void setVipPhone1(String vipPhone1) {
        this.vipPhone1 = vipPhone1;
    }

    public String getVipPhone2() {
        return vipPhone2;
    }

    public void setVipPhone2(String vipPhone2) {
        this.vipPhone2 = vipPhone2;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Like every setter in this class, stores null as given, which is how a column is cleared.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
