/*
 * Carries one record per organization as a serializable JavaBean: organization and VIP keys, card
 * number, names, birth data, contact fields and an expiry date, each filled by its setter and read
 * by its getter. The @Column and @Temporal annotations describe the source columns, but the class
 * does no database access itself. No method validates, converts or relates fields. Every field
 * starts null, so a caller reading a partly filled instance must expect null from any getter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PosVipMasOrgView implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable when accessors are added, as
     * long as field types stay the same.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BIRTH_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date birthDate;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * DOB_DAY, DOB_MONTH and DOB_YEAR are separate strings kept beside BIRTH_DATE. No setter
     * derives them from birthDate or checks that they agree, so the two forms can differ.
     */
    @Column(name = "DOB_DAY", length = 256)
    private String dobDay;
    @Column(name = "DOB_MONTH", length = 256)
    private String dobMonth;
    @Column(name = "DOB_YEAR", length = 256)
    private String dobYear;
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    /**
     * getEmailAddr, getVipPhone1, getCardNo and the name getters return the string exactly as set,
     * whatever encryptFlg holds; this class neither encrypts nor decrypts.
     */
    @Column(name = "ENCRYPT_FLG")
    private Character encryptFlg;
    /**
     * EXPIRE_DATE is also a timestamp. Nothing here compares it with the current time, so an
     * instance cannot report whether it has expired.
     */
    @Column(name = "EXPIRE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date expireDate;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF_ORG_ID", length = 64)
    private String refOrgId;
    /**
     * REF_ORG_ID and REF_VIP_ID are plain strings stored as given; setting them loads or checks no
     * other object.
     */
    @Column(name = "REF_VIP_ID", length = 64)
    private String refVipId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;
    @Column(name = "FAMILY_VIP_ID", length = 64)
    private String familyVipId;
    @Column(name = "SELF8_ID", length = 64)
    private String self8Id;

    /**
     * Leaves every field null, for frameworks that create the bean by reflection and then call the
     * setters.
     */
    public PosVipMasOrgView() {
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

    /**
     * Returns the stored Date instance itself, not a copy, so a change made through the returned
     * reference alters this bean. The same holds for getExpireDate and for both date setters.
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getFamilyVipId() {
        return familyVipId;
    }

    public void setFamilyVipId(String familyVipId) {
        this.familyVipId = familyVipId;
    }

    public String getSelf8Id() {
        return self8Id;
    }

    public void setSelf8Id(String self8Id) {
        this.self8Id = self8Id;
    }
}
