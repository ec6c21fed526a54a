/*
 * Holds one row of the POS_VIP_MAS table as a plain mutable bean. Each private field carries a
 * javax.persistence @Column naming its column and, for text, a maximum length, and a getter and
 * setter pair reads and writes it directly. No method validates, converts or derives anything, so
 * every field is independent and any of them may be null, including recKey unless a caller sets
 * it. Callers build an instance through either constructor, fill it through setters and read it
 * back through getters; the class keeps no other state and needs no call order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_MAS.
 */
@Table(name = "POS_VIP_MAS")
public class PosVipMas implements Serializable {

    /**
     * recKey is the only field the second constructor sets. As a BigDecimal, its equals treats
     * values that differ only in scale, such as 1 and 1.0, as unequal, so key comparisons should
     * use compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * timeStamp is kept as text of up to 64 characters, not as a Date, so nothing here parses or
     * orders it; whatever format the caller writes is stored unchanged.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Single-character flag columns such as statusFlg use the Character wrapper so an absent value
     * stays null; unboxing a null into char throws NullPointerException. The allowed codes are not
     * checked anywhere in this class.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The four address lines are separate 256-character columns; nothing joins or orders them, so
     * the caller decides which line holds which part.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "ADJUST_FLG")
    private Character adjustFlg;
    /**
     * birthDate is independent of dobDay, dobMonth and dobYear below. Setting one never updates
     * the others, so code that writes a birth date must keep both forms in step itself.
     */
    @Column(name = "BIRTH_DATE")
    private Date birthDate;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    /**
     * childnum is a Short, so it holds -32768 to 32767 or null. Assigning a larger int needs an
     * explicit cast that wraps: for example, 40000 becomes 40000 - 65536 = -25536.
     */
    @Column(name = "CHILDNUM")
    private Short childnum;
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * The day, month and year parts are stored as free text of up to 256 characters each, so
     * values such as 7 and 07 are both accepted and compare unequal as strings.
     */
    @Column(name = "DOB_DAY", length = 256)
    private String dobDay;
    @Column(name = "DOB_MONTH", length = 256)
    private String dobMonth;
    @Column(name = "DOB_YEAR", length = 256)
    private String dobYear;
    @Column(name = "EDUCATION_ID", length = 64)
    private String educationId;
    @Column(name = "EMAIL_ADDR", length = 256)
    private String emailAddr;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "ENCRYPT_FLG")
    private Character encryptFlg;
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    @Column(name = "FAMILY_VIP_ID", length = 64)
    private String familyVipId;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "GENDER")
    private Character gender;
    /**
     * grandTotalPoint is a stored value with no link to totalPoint or lastPoint; changing either
     * of those through its setter leaves this one as it was.
     */
    @Column(name = "GRAND_TOTAL_POINT")
    private BigDecimal grandTotalPoint;
    @Column(name = "INCOME_ID", length = 64)
    private String incomeId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARRIAGE_ID", length = 64)
    private String marriageId;
    /**
     * name allows up to 512 characters, twice the 256 of christianName. The length attribute is
     * mapping metadata and is not enforced when a setter stores a longer string.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OCCUPATION_ID", length = 64)
    private String occupationId;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "PROFESSION_ID", length = 64)
    private String professionId;
    /**
     * Among ref1 to ref12, ref1 to ref4 and ref6 to ref8 allow 512 characters, while ref5 and ref9
     * to ref12 allow 256, so copying data between them can exceed the smaller limit.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF_DATE1")
    private Date refDate1;
    @Column(name = "REF_DATE2")
    private Date refDate2;
    @Column(name = "REF_ORG_ID", length = 64)
    private String refOrgId;
    @Column(name = "REF_VIP_ID", length = 64)
    private String refVipId;
    /**
     * self1Id to self8Id are eight parallel 64-character columns with identical handling; nothing
     * in the class gives any of them a different rule.
     */
    @Column(name = "SELF1_ID", length = 64)
    private String self1Id;
    @Column(name = "SELF2_ID", length = 64)
    private String self2Id;
    @Column(name = "SELF3_ID", length = 64)
    private String self3Id;
    @Column(name = "SELF4_ID", length = 64)
    private String self4Id;
    @Column(name = "SELF5_ID", length = 64)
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
    @Column(name = "SOURCE_ID", length = 64)
    private String sourceId;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "TITLE_ID", length = 64)
    private String titleId;
    /**
     * totalEvoucher is a BigDecimal, so amounts keep exact decimal digits. BigDecimal is
     * immutable: add and the other arithmetic methods return a new value, which must be passed
     * back through setTotalEvoucher to change this row.
     */
    @Column(name = "TOTAL_EVOUCHER")
    private BigDecimal totalEvoucher;
    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;
    @Column(name = "VALID_DATE")
    private Date validDate;
    /**
     * vipId, custId and recKey are plain fields here. The class inherits equals and hashCode from
     * Object, so two instances holding identical values are still unequal and hash apart.
     */
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;
    @Column(name = "VIP_PWD", length = 256)
    private String vipPwd;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 512)
    private String ref6;
    @Column(name = "REF7", length = 512)
    private String ref7;
    @Column(name = "REF8", length = 512)
    private String ref8;
    @Column(name = "REF9", length = 256)
    private String ref9;
    @Column(name = "REF10", length = 256)
    private String ref10;
    @Column(name = "REF11", length = 256)
    private String ref11;
    @Column(name = "REF12", length = 256)
    private String ref12;
    @Column(name = "REMARK1", length = 256)
    private String remark1;
    @Column(name = "REMARK2", length = 256)
    private String remark2;
    @Column(name = "REMARK3", length = 256)
    private String remark3;
    @Column(name = "REMARK4", length = 256)
    private String remark4;
    /**
     * totalPoint and totalSales are not accumulated here. setLastPoint and setLastAmt only record
     * the latest values, so any running total must be updated by the caller in the same change.
     */
    @Column(name = "TOTAL_POINT")
    private BigDecimal totalPoint;
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    /**
     * lastShop, lastDate, lastAmt, lastPoint and lastDocId are five separate columns. Setting one
     * leaves the others unchanged, so the caller decides which of them move together.
     */
    @Column(name = "LAST_SHOP", length = 32)
    private String lastShop;
    @Column(name = "LAST_DATE")
    private Date lastDate;
    @Column(name = "LAST_AMT")
    private BigDecimal lastAmt;
    @Column(name = "LAST_POINT")
    private BigDecimal lastPoint;
    /**
     * lastDocId allows 32 characters, fewer than the 64 used by vipId and most other id columns.
     */
    @Column(name = "LAST_DOC_ID", length = 32)
    private String lastDocId;

    /**
     * Leaves every field null. JPA and JavaBeans-style tools need a public no-argument constructor
     * to create the object before filling it through setters.
     */
    public PosVipMas() {
    }

    /**
     * Sets only recKey; every other field starts null, including the wrapper-typed numbers and
     * flags. For example, getTotalPoint called right afterwards yields null, not zero.
     */
    public PosVipMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns null when the instance came from the no-argument constructor and setRecKey has not
     * been called.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference as given; BigDecimal is immutable, so sharing it with the caller cannot
     * lead to later changes in this field.
     */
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

    public Character getAdjustFlg() {
        return adjustFlg;
    }

    public void setAdjustFlg(Character adjustFlg) {
        this.adjustFlg = adjustFlg;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime on the result changes
     * this row's birth date too.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Keeps the passed Date object rather than a copy, so later changes the caller makes to that
     * object show up here.
     */
    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returns the wrapper; assigning it to a short when the column was never set throws
     * NullPointerException on unboxing.
     */
    public Short getChildnum() {
        return childnum;
    }

    public void setChildnum(Short childnum) {
        this.childnum = childnum;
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

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Like the other Date setters, this keeps the caller's object. createDate and lastupdate are
     * set only by whoever calls these setters; the class never stamps them automatically.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    public String getDobDay() {
        return dobDay;
    }

    public void setDobDay(String dobDay) {
        this.dobDay = dobDay;
    }

    public String getDobMonth() {
        return dobMonth;
    }

    public void setDobMonth(String dobMonth) {
        this.dobMonth = dobMonth;
    }

    public String getDobYear() {
        return dobYear;
    }

    public void setDobYear(String dobYear) {
        this.dobYear = dobYear;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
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

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getFamilyVipId() {
        return familyVipId;
    }

    public void setFamilyVipId(String familyVipId) {
        this.familyVipId = familyVipId;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Nothing in this class refreshes lastupdate or lastupdateUserId when other setters run, so an
     * update path has to set both explicitly.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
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

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public Date getRefDate1() {
        return refDate1;
    }

    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate2() {
        return refDate2;
    }

    public void setRefDate2(Date refDate2) {
        this.refDate2 = refDate2;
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
     * May return null when never set, so a caller adding to it needs a null check or a
     * BigDecimal.ZERO default.
     */
    public BigDecimal getTotalEvoucher() {
        return totalEvoucher;
    }

    public void setTotalEvoucher(BigDecimal totalEvoucher) {
        this.totalEvoucher = totalEvoucher;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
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

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRef9() {
        return ref9;
    }

    public void setRef9(String ref9) {
        this.ref9 = ref9;
    }

    public String getRef10() {
        return ref10;
    }

    public void setRef10(String ref10) {
        this.ref10 = ref10;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }

    /**
     * Returns null, not zero, for a total that was never set.
     */
    public BigDecimal getTotalPoint() {
        return totalPoint;
    }

    /**
     * Accepts negative values and any scale with no rounding, so 10.50 and 10.5 are kept exactly
     * as given.
     */
    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public String getLastShop() {
        return lastShop;
    }

    public void setLastShop(String lastShop) {
        this.lastShop = lastShop;
    }

    /**
     * Returns the stored Date object itself, with the same sharing as the other Date getters.
     */
    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public BigDecimal getLastAmt() {
        return lastAmt;
    }

    public void setLastAmt(BigDecimal lastAmt) {
        this.lastAmt = lastAmt;
    }

    public BigDecimal getLastPoint() {
        return lastPoint;
    }

    /**
     * Replaces the previous lastPoint outright; the old value is lost unless the caller read it
     * first.
     */
    public void setLastPoint(BigDecimal lastPoint) {
        this.lastPoint = lastPoint;
    }

    public String getLastDocId() {
        return lastDocId;
    }

    /**
     * Accepts any string; a value longer than the 32 characters declared on the column is kept in
     * the object as is, because the declared length is not checked here.
     */
    public void setLastDocId(String lastDocId) {
        this.lastDocId = lastDocId;
    }
}
