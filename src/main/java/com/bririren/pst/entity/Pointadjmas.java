/*
 * Carries one header row of table POINTADJMAS as mutable fields bound to columns by @Column, each
 * with a plain getter and setter and no checks or derived values. Its own key is a BigDecimal
 * recKey. The org, location, shop, type, voucher and vip codes are kept as strings, not object
 * references, so resolving them to their rows is up to the caller. Several vip and voucher fields
 * have namesakes in Pointadjline, but the two classes share no state, so copying between them is
 * field by field. All fields begin null, including the Character flags and the BigDecimal amounts.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POINTADJMAS.
 */
@Table(name = "POINTADJMAS")
public class Pointadjmas implements Serializable {

    /**
     * Row key. Compare BigDecimal keys with compareTo, because equals also weighs scale and treats
     * 3 and 3.00 as different.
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
     * Single-character status flag held as a nullable Character. Auto-unboxing a null value to
     * char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Point and voucher adjustment amounts as BigDecimal, null until set. Treat null as unset
     * rather than as zero.
     */
    @Column(name = "ADJ_PTS")
    private BigDecimal adjPts;
    @Column(name = "ADJTYPE_ID", length = 64)
    private String adjtypeId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * EMP_ID allows 32 characters, while EMP_ID1 and EMP_ID2 allow 64 each.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "EVOUCHER_ID", length = 64)
    private String evoucherId;
    @Column(name = "EVOUCHER_PASS_CODE", length = 256)
    private String evoucherPassCode;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * The shop name is its own copy kept beside shopId, so the two can drift apart if only one is
     * updated.
     */
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "ADJ_EVOUCHER")
    private BigDecimal adjEvoucher;
    /**
     * CHRISTIAN_NAME allows 256 characters, half of NAME's 512. The two are separate fields, and
     * neither is built from the other.
     */
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * TIME_STAMP is a 64-character String, not a Date. Comparing two values with compareTo orders
     * them as text, not as instants.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * REF1 to REF4 are four parallel 512-character text slots with no tie between them in this
     * class.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * The reference document date and id are independent fields, so setting one does not set the
     * other.
     */
    @Column(name = "REF_DOC_DATE")
    private Date refDocDate;
    @Column(name = "REF_DOC_ID", length = 64)
    private String refDocId;
    @Column(name = "REF_NO", length = 128)
    private String refNo;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The tax invoice and tax reference numbers are free text of up to 128 characters each.
     */
    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;
    @Column(name = "TAX_REF_NO", length = 128)
    private String taxRefNo;
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    /**
     * Gender as a nullable Character, the same form used in Pointadjline.
     */
    @Column(name = "GENDER")
    private Character gender;
    /**
     * Two independent phone slots of 256 characters each.
     */
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;
    @Column(name = "VALID_DATE")
    private Date validDate;

    public Pointadjmas() {
    }

    /**
     * Only recKey is assigned, and every other field stays null.
     */
    public Pointadjmas(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    /**
     * The Date getters return the stored instance itself, so changing the returned Date changes
     * this object's value.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Stores whatever Character it receives, including null. Nothing here restricts the set of
     * flag values.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAdjPts() {
        return adjPts;
    }

    public void setAdjPts(BigDecimal adjPts) {
        this.adjPts = adjPts;
    }

    public String getAdjtypeId() {
        return adjtypeId;
    }

    public void setAdjtypeId(String adjtypeId) {
        this.adjtypeId = adjtypeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getEvoucherId() {
        return evoucherId;
    }

    public void setEvoucherId(String evoucherId) {
        this.evoucherId = evoucherId;
    }

    public String getEvoucherPassCode() {
        return evoucherPassCode;
    }

    public void setEvoucherPassCode(String evoucherPassCode) {
        this.evoucherPassCode = evoucherPassCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    /**
     * Returns the voucher adjustment as stored. Null means it was never set.
     */
    public BigDecimal getAdjEvoucher() {
        return adjEvoucher;
    }

    public void setAdjEvoucher(BigDecimal adjEvoucher) {
        this.adjEvoucher = adjEvoucher;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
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

    /**
     * Returns the time stamp text exactly as stored, with no parsing.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    public Date getRefDocDate() {
        return refDocDate;
    }

    public void setRefDocDate(Date refDocDate) {
        this.refDocDate = refDocDate;
    }

    public String getRefDocId() {
        return refDocId;
    }

    public void setRefDocId(String refDocId) {
        this.refDocId = refDocId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * REMARK holds up to 2000 characters by its column length. The setter keeps the string as
     * given.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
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

    public Date getValidDate() {
        return validDate;
    }

    /**
     * Like the other setters, this replaces the reference without copying, so later changes to the
     * passed Date show here.
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
