/*
 * Holds one kit header row: each private field is bound to a named column through
 * javax.persistence @Column, and paired public accessors copy values in and out with no
 * validation, conversion or derived fields. Most column names and lengths match Kititem in this
 * package. Kitmas adds kit_qty_flg, kit_price_flg, AUTO_ASSEMBLE_FLG, the IND_ columns and
 * DISMANTLE_KEY, and it lacks kit_stk_id and MAS_REC_KEY. Without equals or hashCode overrides,
 * instances compare by identity, so two loads of the same rec_key act as different keys in a
 * HashMap.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * The no-arg constructor and public setters let a framework fill each column by name. No field has
 * a default value, so anything not loaded reads as null.
 */
@SuppressWarnings("PersistenceUnitPresent")
public class Kitmas implements Serializable {

    /**
     * The column is declared non-null with 20 integer digits and scale 0. The no-arg constructor
     * still leaves this field null.
     */
    @Column(name = "rec_key", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;

    /**
     * time_stamp is plain text of up to 64 characters, and nothing here fills it in or compares it
     * on update.
     */
    @Column(name = "time_stamp", length = 64)
    private String timeStamp;

    @Column(name = "org_id", length = 8)
    private String orgId;

    /**
     * line_type holds one character or null, and any char is accepted because no list of allowed
     * codes is checked here.
     */
    @Column(name = "line_type")
    private Character lineType;

    /**
     * stk_id (32 characters) and sku_id (128 characters) are separate columns, and setting one
     * neither looks up nor changes the other.
     */
    @Column(name = "stk_id", length = 32)
    private String stkId;

    @Column(name = "name", length = 512)
    private String name;

    @Column(name = "model", length = 128)
    private String model;

    @Column(name = "name_lang", length = 512)
    private String nameLang;

    /**
     * uom_qty, uom_ratio and stk_qty are independent fields. Nothing here derives stk_qty from the
     * other two, so callers must keep them consistent.
     */
    @Column(name = "uom_qty")
    private BigDecimal uomQty;

    /**
     * uom and uom_id are two separate 16-character columns, and setUom does not update uomId, so
     * when the unit changes both must be set.
     */
    @Column(name = "uom", length = 16)
    private String uom;

    @Column(name = "uom_ratio")
    private BigDecimal uomRatio;

    @Column(name = "stk_qty")
    private BigDecimal stkQty;

    @Column(name = "uom_id", length = 16)
    private String uomId;

    /**
     * kit_qty_flg and kit_price_flg are nullable Character wrappers. Unboxing a null one into a
     * char throws NullPointerException.
     */
    @Column(name = "kit_qty_flg")
    private Character kitQtyFlg;

    @Column(name = "kit_price_flg")
    private Character kitPriceFlg;

    /**
     * Each of the five stkattr slots has an id column and a value column of 16 characters each,
     * and setting stkattr1Id leaves stkattr1 untouched, so a pair can disagree.
     */
    @Column(name = "stkattr1_id", length = 16)
    private String stkattr1Id;

    @Column(name = "stkattr1", length = 16)
    private String stkattr1;

    @Column(name = "stkattr2_id", length = 16)
    private String stkattr2Id;

    @Column(name = "stkattr2", length = 16)
    private String stkattr2;

    @Column(name = "stkattr3_id", length = 16)
    private String stkattr3Id;

    @Column(name = "stkattr3", length = 16)
    private String stkattr3;

    @Column(name = "stkattr4_id", length = 16)
    private String stkattr4Id;

    @Column(name = "stkattr4", length = 16)
    private String stkattr4;

    @Column(name = "stkattr5_id", length = 16)
    private String stkattr5Id;

    @Column(name = "stkattr5", length = 16)
    private String stkattr5;

    @Column(name = "remark", length = 2000)
    private String remark;

    /**
     * Date objects are mutable. The getter returns this same reference, so changing the returned
     * Date changes this entity too.
     */
    @Column(name = "create_date")
    private Date createDate;

    /**
     * create_user_id and lastupdate_user_id allow 32 characters here but 16 in Kititem. A
     * 20-character user id copied from a Kitmas into a Kititem therefore exceeds that column's
     * declared length.
     */
    @Column(name = "create_user_id", length = 32)
    private String createUserId;

    @Column(name = "lastupdate")
    private Date lastupdate;

    @Column(name = "lastupdate_user_id", length = 32)
    private String lastupdateUserId;

    /**
     * Sorting with Comparator.comparing(Kitmas::getSortNum) throws NullPointerException when any
     * sort_num is null. Wrapping naturalOrder in Comparator.nullsLast avoids that.
     */
    @Column(name = "sort_num")
    private BigDecimal sortNum;

    /**
     * AUTO_ASSEMBLE_FLG and the IND_ columns are named in upper case, unlike the other columns in
     * this class.
     */
    @Column(name = "AUTO_ASSEMBLE_FLG")
    private Character autoAssembleFlg;

    @Column(name = "IND_ID", length = 32)
    private String indId;

    /**
     * Nothing here requires IND_MIN_QTY to be no greater than IND_MAX_QTY, and either one may be
     * null.
     */
    @Column(name = "IND_MIN_QTY")
    private BigDecimal indMinQty;

    @Column(name = "IND_MAX_QTY")
    private BigDecimal indMaxQty;

    @Column(name = "sku_id", length = 128)
    private String skuId;
    /**
     * DISMANTLE_KEY is a BigInteger while rec_key is a BigDecimal, so BigInteger.equals against a
     * rec_key is always false. Compare with new
     * BigDecimal(dismantleKey).compareTo(other.getRecKey()) == 0 instead.
     */
    @Column(name = "DISMANTLE_KEY")
    private BigInteger dismantleKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * STD_COST declares no precision or scale. 10 and 10.00 are equal by compareTo but not by
     * equals, so compare costs with compareTo.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;

    /**
     * Java deserialization does not run this constructor, because Object is the nearest
     * non-serializable superclass, so restored fields come straight from the stream.
     */
    public Kitmas() {
    }

    /**
     * This only sets the key. Every other field stays null until its setter is called.
     */
    public Kitmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Null or a fractional value such as 12.5 is stored unchanged, because the column's non-null,
     * precision 20 and scale 0 rules are not checked here.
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getKitQtyFlg() {
        return kitQtyFlg;
    }

    public void setKitQtyFlg(Character kitQtyFlg) {
        this.kitQtyFlg = kitQtyFlg;
    }

    public Character getKitPriceFlg() {
        return kitPriceFlg;
    }

    public void setKitPriceFlg(Character kitPriceFlg) {
        this.kitPriceFlg = kitPriceFlg;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * The Date passed in is kept by reference, so later changes the caller makes to it, such as
     * setTime, show up in this entity.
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * No other method in this class calls this one, so editing other fields leaves lastupdate as
     * it was.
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

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getAutoAssembleFlg() {
        return autoAssembleFlg;
    }

    public void setAutoAssembleFlg(Character autoAssembleFlg) {
        this.autoAssembleFlg = autoAssembleFlg;
    }

    public String getIndId() {
        return indId;
    }

    public void setIndId(String indId) {
        this.indId = indId;
    }

    /**
     * This may return null, and its scale can differ from IND_MAX_QTY. Compare the two with
     * compareTo, not equals.
     */
    public BigDecimal getIndMinQty() {
        return indMinQty;
    }

    public void setIndMinQty(BigDecimal indMinQty) {
        this.indMinQty = indMinQty;
    }

    /**
     * This may return null, like getIndMinQty, so a range check such as
     * qty.compareTo(getIndMaxQty()) throws NullPointerException when the maximum is unset.
     */
    public BigDecimal getIndMaxQty() {
        return indMaxQty;
    }

    public void setIndMaxQty(BigDecimal indMaxQty) {
        this.indMaxQty = indMaxQty;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public BigInteger getDismantleKey() {
        return dismantleKey;
    }

    public void setDismantleKey(BigInteger dismantleKey) {
        this.dismantleKey = dismantleKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }
}
