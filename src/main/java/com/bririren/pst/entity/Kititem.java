/*
 * Holds one row of column values as a plain mutable bean: each private field carries a JPA @Column
 * mapping that names its database column and, for strings, a declared length. Every field is
 * reached through a matching getter and setter pair. No method validates, converts or derives
 * anything, so values pass in and out unchanged and any rules on ranges, lengths or consistency
 * between fields must be kept by callers. The no-argument constructor leaves every field null,
 * while the one-argument constructor sets only the key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * SuppressWarnings has source retention, so it has no effect at run time and only silences the
 * tool inspection named by the string.
 */
@SuppressWarnings("PersistenceUnitPresent")
public class Kititem implements Serializable {

    /**
     * The key is a BigDecimal, while masRecKey below is a BigInteger, so comparing the two needs a
     * conversion such as recKey.toBigInteger(), which would turn 12.5 into 12.
     */
    @Column(name = "rec_key")
    private BigDecimal recKey;

    /**
     * The time stamp is kept as text of up to 64 characters rather than as a Date, and nothing in
     * this class parses or checks its format.
     */
    @Column(name = "time_stamp", length = 64)
    private String timeStamp;

    @Column(name = "sort_num")
    private BigDecimal sortNum;

    /**
     * A boxed Character, so null means unset; unboxing a null value into a char throws
     * NullPointerException.
     */
    @Column(name = "line_type")
    private Character lineType;

    /**
     * In JPA the length attribute only shapes generated schema; the setters accept longer strings,
     * and any overflow surfaces only when the value is written to the database.
     */
    @Column(name = "kit_stk_id", length = 32)
    private String kitStkId;

    @Column(name = "stk_id", length = 32)
    private String stkId;

    @Column(name = "name", length = 512)
    private String name;

    @Column(name = "model", length = 128)
    private String model;

    @Column(name = "name_lang", length = 512)
    private String nameLang;

    /**
     * uomQty, uomRatio and stkQty are stored independently, so setting one never updates the
     * others and callers must keep them consistent.
     */
    @Column(name = "uom_qty")
    private BigDecimal uomQty;

    @Column(name = "uom", length = 16)
    private String uom;

    @Column(name = "uom_ratio")
    private BigDecimal uomRatio;

    @Column(name = "stk_qty")
    private BigDecimal stkQty;

    @Column(name = "uom_id", length = 16)
    private String uomId;

    /**
     * The five stkattr slots each hold an id column and a value column of 16 characters; nothing
     * links an id to its value, so both must be set together.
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
     * Creation and last-update audit values are plain fields here; nothing fills them in
     * automatically when a setter is called.
     */
    @Column(name = "create_date")
    private Date createDate;

    @Column(name = "create_user_id", length = 16)
    private String createUserId;

    @Column(name = "lastupdate")
    private Date lastupdate;

    @Column(name = "lastupdate_user_id", length = 16)
    private String lastupdateUserId;

    /**
     * Unlike recKey, this key is held as a whole-number BigInteger, so it cannot carry a
     * fractional part.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "sku_id", length = 128)
    private String skuId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Like lineType, the status flag is a nullable Character, so callers should check for null
     * before unboxing.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal.equals compares scale as well as value, so a cost of 1.0 is not equal to 1.00;
     * use compareTo when checking costs for equality.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;

    /**
     * JPA providers need a no-argument constructor to create instances before filling fields from
     * a row.
     */
    public Kititem() {
    }

    /**
     * No null check is made, so passing null yields the same state as the no-argument constructor.
     */
    public Kititem(BigDecimal recKey) {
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

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getKitStkId() {
        return kitStkId;
    }

    public void setKitStkId(String kitStkId) {
        this.kitStkId = kitStkId;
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

    /**
     * Returns the stored Date reference itself, so calling setTime on the result also changes this
     * object's creation date.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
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

    /**
     * Same shared-reference behaviour as getCreateDate: mutating the returned Date alters this
     * object.
     */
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    /**
     * Returns the stored BigDecimal as is; since BigDecimal is immutable, sharing it carries no
     * risk of later change.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    /**
     * Accepts any value, including null or negative costs, without checks.
     */
    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }
}
