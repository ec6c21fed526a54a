/*
 * Holds one row of the PRICE_WORKSHEET table, with each private field bound by @Column to the
 * column of that name and read or replaced through a plain getter and setter, with no checks.
 * Flags and codes are single Character wrappers, keys are BigDecimal or BigInteger, and three src
 * fields hold a source code, record key and location. Every field starts null unless the
 * record-key constructor sets it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRICE_WORKSHEET.
 */
@Table(name = "PRICE_WORKSHEET")
public class PriceWorksheet implements Serializable {

    /**
     * BigDecimal record key, while srcRecKey is a BigInteger; compare the two only after
     * converting one, for example with recKey.toBigInteger(), which drops any fraction.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "AGENCY_FLG")
    private Character agencyFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "RFP_TYPE")
    private Character rfpType;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    /**
     * As a Character this code reads back null when unset, and unboxing it to a char then throws
     * NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * srcCode, srcRecKey and srcLocId have separate setters, and nothing here requires them to be
     * filled together.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Leaves every field null, including recKey.
     */
    public PriceWorksheet() {
    }

    /**
     * Sets only the record key; flags, dates and source fields stay null until their setters are
     * called.
     */
    public PriceWorksheet(BigDecimal recKey) {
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

    public Character getAgencyFlg() {
        return agencyFlg;
    }

    public void setAgencyFlg(Character agencyFlg) {
        this.agencyFlg = agencyFlg;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it in place also changes dueDate.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getRfpType() {
        return rfpType;
    }

    public void setRfpType(Character rfpType) {
        this.rfpType = rfpType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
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

    /**
     * Stores the location id as given; the column's length of 8 is not checked here.
     */
    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
