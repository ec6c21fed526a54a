/*
 * Holds one row of values as a plain serializable bean. Each private field carries a
 * javax.persistence @Column giving the column name and, for text, a declared length. Each field
 * has a getter and setter that return or overwrite it directly. No method checks, trims, converts
 * or derives anything, so every rule about valid values lives in the callers and in the column
 * metadata. The two constructors differ only in whether recKey is filled in, and every other field
 * starts as null. Instances compare by identity, because equals and hashCode are not overridden
 * here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class DataprepareMas implements Serializable {

    /**
     * Kept explicit so the stream identifier does not shift when members are added. Renaming or
     * retyping a field still stops older streams from filling that field.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, so the same number can appear at different scales: new
     * BigDecimal("5") and new BigDecimal("5.0") give compareTo 0 but equals false. Match keys with
     * compareTo, not equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Held as text of up to 64 characters, not as a Date. This class never parses or generates it,
     * so it holds whatever the caller stored.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The length values are column metadata only. The setters accept any string, so a 9-character
     * orgId is stored here without complaint, and only a check elsewhere or the database can
     * refuse it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * Date fields keep the caller's own object. The getter returns the same reference the setter
     * received, so calling setTime on a returned Date changes this bean's value too.
     */
    @Column(name = "ACTION_DATE")
    private Date actionDate;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "BRAND_ID", length = 16)
    private String brandId;

    /**
     * cat1Id to cat8Id are independent slots of the same 16-character width. Nothing here requires
     * a lower-numbered one to be set before a higher one.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;

    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;

    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;

    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;

    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;

    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;

    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;

    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "FINISH_DATE")
    private Date finishDate;

    @Column(name = "JOB_NO", length = 128)
    private String jobNo;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SCH_DATE")
    private Date schDate;

    /**
     * schHour, schMin and schMode are free text of up to 256 characters each, not numbers. No
     * range such as 0 to 23 is enforced here, and any parsing happens outside this class.
     */
    @Column(name = "SCH_HOUR", length = 256)
    private String schHour;

    @Column(name = "SCH_MIN", length = 256)
    private String schMin;

    @Column(name = "SCH_MODE", length = 256)
    private String schMode;

    /**
     * Each numbered pair (shopId1/shopId2, stkId1/stkId2, storeId1/storeId2) declares 32
     * characters for the first and 256 for the second. A 100-character value fits the second
     * column's declared width but not the first's.
     */
    @Column(name = "SHOP_ID1", length = 32)
    private String shopId1;

    @Column(name = "SHOP_ID2", length = 256)
    private String shopId2;

    /**
     * A boxed Character, so an unset flag is null. Unboxing it into a char, for example in a
     * switch, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID1", length = 32)
    private String stkId1;

    @Column(name = "STK_ID2", length = 256)
    private String stkId2;

    @Column(name = "STORE_ID1", length = 32)
    private String storeId1;

    @Column(name = "STORE_ID2", length = 256)
    private String storeId2;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "WH_ID", length = 32)
    private String whId;

    /**
     * The audit fields at the end are plain values like the rest. Nothing here stamps createDate
     * or lastupdate automatically, so they stay null until a caller sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null, including recKey.
     */
    public DataprepareMas() {
    }

    /**
     * Sets only recKey, stored as given. Passing null gives the same state as the no-argument
     * constructor.
     */
    public DataprepareMas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSchDate() {
        return schDate;
    }

    public void setSchDate(Date schDate) {
        this.schDate = schDate;
    }

    public String getSchHour() {
        return schHour;
    }

    public void setSchHour(String schHour) {
        this.schHour = schHour;
    }

    public String getSchMin() {
        return schMin;
    }

    public void setSchMin(String schMin) {
        this.schMin = schMin;
    }

    public String getSchMode() {
        return schMode;
    }

    public void setSchMode(String schMode) {
        this.schMode = schMode;
    }

    public String getShopId1() {
        return shopId1;
    }

    public void setShopId1(String shopId1) {
        this.shopId1 = shopId1;
    }

    public String getShopId2() {
        return shopId2;
    }

    public void setShopId2(String shopId2) {
        this.shopId2 = shopId2;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId1() {
        return stkId1;
    }

    public void setStkId1(String stkId1) {
        this.stkId1 = stkId1;
    }

    public String getStkId2() {
        return stkId2;
    }

    public void setStkId2(String stkId2) {
        this.stkId2 = stkId2;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned Date show up in this
     * bean.
     */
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

    /**
     * Overwrites the previous value with no comparison against createDate, so a lastupdate earlier
     * than createDate is accepted.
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

}
