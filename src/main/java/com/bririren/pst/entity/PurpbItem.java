/*
 * Holds one row of table PURPB_ITEM, the widest of these row classes. Besides keys, a line number
 * and discount, price, quantity and ratio values, it carries stock and SKU identifiers, paired
 * attribute columns, reference texts and audit fields for who created and last changed the row and
 * when. All access goes through bare getters and setters, so no field is validated, trimmed or
 * filled in automatically. The two Date fields are mutable objects shared by reference with
 * callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURPB_ITEM.
 */
@Table(name = "PURPB_ITEM")
public class PurpbItem implements Serializable {

    /**
     * recKey is BigDecimal while mainRecKey and masRecKey are BigInteger, so comparing across them
     * needs a conversion. BigDecimal.equals also treats 4 and 4.00 as different, so use compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * LINE_NO is held as BigDecimal, so sorting lines should use compareTo. Values such as 2 and
     * 2.0 compare as 0 and would tie, and a null lineNo makes compareTo throw
     * NullPointerException.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * No relation between listPrice, minPrice and netPrice is checked; each is stored as passed,
     * null included.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "QTY1")
    private BigDecimal qty1;
    @Column(name = "QTY2")
    private BigDecimal qty2;
    @Column(name = "RATIO")
    private BigDecimal ratio;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * STKATTR1 to STKATTR5 are stored separately from STKATTR1_ID to STKATTR5_ID, declared further
     * down. Setting one column of a pair never updates the other, so code that keeps them in step
     * must set both.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * STK_FLG is a boxed Character and may be null, so assigning getStkFlg() to a char throws
     * NullPointerException when the flag was never set. Compare it with equals, since == only
     * holds when both sides happen to be the same cached Character instance.
     */
    @Column(name = "STK_FLG")
    private Character stkFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * TIME_STAMP is a String of up to 64 characters, not a Date; this class neither parses nor
     * updates it, so whatever a caller stores is returned unchanged.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * CREATE_DATE and LASTUPDATE, like the user-id columns beside them, are never filled in by
     * this class; they stay null until a caller sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * SKU_ID (length 128) and STK_ID (length 32) are distinct columns with different limits, and
     * neither setter checks length.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

    /**
     * Required by JPA-style frameworks that create rows reflectively. Keep it whenever another
     * constructor is added, because Java then stops supplying a default one.
     */
    public PurpbItem() {
    }

    public PurpbItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getQty1() {
        return qty1;
    }

    public void setQty1(BigDecimal qty1) {
        this.qty1 = qty1;
    }

    public BigDecimal getQty2() {
        return qty2;
    }

    public void setQty2(BigDecimal qty2) {
        this.qty2 = qty2;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public Character getStkFlg() {
        return stkFlg;
    }

    public void setStkFlg(Character stkFlg) {
        this.stkFlg = stkFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the same Date object held in the field, not a copy, so calling setTime on the result
     * also changes this row's createDate; copy it first if the caller needs its own.
     */
    public Date getCreateDate() {
        return createDate;
    }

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

    /**
     * Stores the caller's Date reference directly, so later changes the caller makes to that
     * object also change lastupdate here.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Read and written independently of getStkattr1; each returns whatever was last set on its own
     * field.
     */
    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }
}
