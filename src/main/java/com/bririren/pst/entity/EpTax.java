/*
 * Describes one tax code for an ORG_ID: its TAX_ID, NAME, TAX_RATE, a RETURN_TAX_ID and ACC_ID,
 * several single-character flags and modes, and audit columns for who created and last updated the
 * row and when. Accessors pass values through unchanged, and nothing here applies TAX_RATE or
 * reads the flags. EpTaxDtl carries further TAX_RATE values per EFT_DATE under a TAX_ID of the
 * same length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpTax implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * ORG_ID and TAX_ID are both limited to 8 characters, shorter than the 32 used for ids such as
     * RETURN_TAX_ID.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * Each flag, category, mode and type field is a boxed Character, so a NULL column reads as
     * null; the allowed letters are not fixed anywhere in this class.
     */
    @Column(name = "CUSTOM_FLG")
    private Character customFlg;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * RETURN_TAX_ID allows 32 characters although TAX_ID allows only 8, so a value copied from
     * TAX_ID always fits here, but not the reverse.
     */
    @Column(name = "RETURN_TAX_ID", length = 32)
    private String returnTaxId;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "TAX_CAT")
    private Character taxCat;

    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TAX_INDEX", length = 256)
    private String taxIndex;

    @Column(name = "TAX_MODE1")
    private Character taxMode1;

    @Column(name = "TAX_MODE2")
    private Character taxMode2;

    /**
     * TAX_RATE is a BigDecimal with no precision or scale declared; arithmetic on it keeps exact
     * decimals, for example 100 times 0.05 gives 5.00 with scale 2.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    @Column(name = "TAX_TYPE")
    private Character taxType;

    /**
     * CREATE_USER_ID and LASTUPDATE_USER_ID hold user ids of length 32, the same length as USER_ID
     * in EpUser.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * Dates are mutable java.util.Date objects, and the getters return the stored reference, so a
     * caller that changes the returned Date changes this object too.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpTax() {
    }

    public EpTax(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getCustomFlg() {
        return customFlg;
    }

    public void setCustomFlg(Character customFlg) {
        this.customFlg = customFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReturnTaxId() {
        return returnTaxId;
    }

    public void setReturnTaxId(String returnTaxId) {
        this.returnTaxId = returnTaxId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getTaxCat() {
        return taxCat;
    }

    public void setTaxCat(Character taxCat) {
        this.taxCat = taxCat;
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

    public String getTaxIndex() {
        return taxIndex;
    }

    public void setTaxIndex(String taxIndex) {
        this.taxIndex = taxIndex;
    }

    public Character getTaxMode1() {
        return taxMode1;
    }

    public void setTaxMode1(Character taxMode1) {
        this.taxMode1 = taxMode1;
    }

    public Character getTaxMode2() {
        return taxMode2;
    }

    public void setTaxMode2(Character taxMode2) {
        this.taxMode2 = taxMode2;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Character getTaxType() {
        return taxType;
    }

    public void setTaxType(Character taxType) {
        this.taxType = taxType;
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

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that instance show
     * here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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
}
