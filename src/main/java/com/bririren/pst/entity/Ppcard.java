/*
 * Holds one record of the PPCARD table in plain fields, each tied to its column by a JPA @Column
 * annotation so a persistence provider can read and write it by column name. Callers build an
 * instance with either constructor, then fill and read it through the getter and setter pairs,
 * which only assign and return the field with no checks, conversion or defaults. Many columns,
 * such as CARD_NO, PP_ID, PPTYPE_ID, SHOP_ID and VIP_ID, have the same names and declared lengths
 * here as in Ppnewmas and Ppnewline, so values copied between these classes stay within the same
 * limits.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PPCARD.
 */
@Table(name = "PPCARD")
public class Ppcard implements Serializable {

    /**
     * Kept as BigDecimal, whose equals also compares scale: new BigDecimal("7").equals(new
     * BigDecimal("7.0")) is false, so compare keys with compareTo(...) == 0 rather than equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A Character wrapper rather than char, so a SQL NULL can be held; unboxing a null value into
     * a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal is immutable, so balAmt.add(x) leaves this field unchanged until the result is
     * passed to setBalAmt; the same holds for balQty below.
     */
    @Column(name = "BAL_AMT")
    private BigDecimal balAmt;
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "PP_ID", length = 64)
    private String ppId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "VALID_DATE")
    private Date validDate;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * Held as text of up to 64 characters, not as a Date, so it is stored and compared as a
     * string.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * The length values in these annotations describe the columns only; no setter in this class
     * checks or trims a value, so a 2500-character remark reaches the database unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null; a no-argument constructor lets JPA and other reflective code create
     * the object first and fill it through its fields or setters afterwards.
     */
    public Ppcard() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter is called.
     */
    public Ppcard(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(BigDecimal balAmt) {
        this.balAmt = balAmt;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns the held Date object itself, not a copy, so calling setTime on the result changes
     * this record's expireDate as well.
     */
    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
