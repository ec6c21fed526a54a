/*
 * Holds one log row as a serializable JavaBean carrying every column InvPool has, with the same
 * Java type and length, plus REC_KEY_REF. Mapping goes by the @Column name, so the field order
 * differing from InvPool has no effect. There is no copy constructor or copy method: filling a log
 * row from a pool row takes one get/set pair per field. A column added to InvPool is only carried
 * here once it is added to this class as well. Getters and setters store and return values
 * unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so log rows compare by identity; two entries with equal
 * fields are still distinct.
 */
public class InvPoolLog implements Serializable {

    /**
     * Kept at 1 so a stream written before a field was added still deserializes, giving that field
     * null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The log row's own key, a BigDecimal like InvPool.recKey. It and recKeyRef are separate
     * fields, so setting one never sets the other.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "COM_UOM_QTY")
    private BigDecimal comUomQty;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * The only column InvPool lacks, typed BigInteger rather than BigDecimal. Storing a BigDecimal
     * here needs toBigInteger(), which truncates 42.9 to 42, or toBigIntegerExact(), which throws
     * ArithmeticException for 42.9 and returns 42 for 42.0.
     */
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;

    /**
     * The ratio and the quantities (UOM_QTY, STK_QTY, COM_UOM_QTY) are independent fields. A log
     * row keeps exactly what was copied in; whether those are the values before or after a change
     * depends on when the caller copies them.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * An Integer wrapper, so a null site copies through as null, while assigning it to an int
     * throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * HANDLE_TYPE and LINE_TYPE are single Character values, null when unset.
     */
    @Column(name = "HANDLE_TYPE")
    private Character handleType;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * Each id column is declared before its value column here, the reverse of InvPool; the mapping
     * goes by name, so this changes nothing.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * The rate, prices and discount number keep the scale they are given. Compare them with
     * compareTo, since equals treats 3.5 and 3.50 as different.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * The text and numeric discounts are stored side by side and never reconciled.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * The getter hands back the held Date. If the same instance was taken from
     * InvPool.getExpDlyDate, changing it changes both beans, so copy before editing.
     */
    @Column(name = "EXP_DLY_DATE")
    private Date expDlyDate;
    /**
     * The level and order-quantity thresholds are plain numbers with no range or ordering check.
     */
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;
    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;
    @Column(name = "REORDER_LEVEL")
    private BigDecimal reorderLevel;
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;

    /**
     * JPA and bean tools need this no-argument constructor; all fields start null, recKeyRef
     * included.
     */
    public InvPoolLog() {
    }

    /**
     * Sets recKey only; recKeyRef and the other columns remain null.
     */
    public InvPoolLog(BigDecimal recKey) {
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

    public BigDecimal getComUomQty() {
        return comUomQty;
    }

    public void setComUomQty(BigDecimal comUomQty) {
        this.comUomQty = comUomQty;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns null until setRecKeyRef has been called, since no constructor sets it.
     */
    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getHandleType() {
        return handleType;
    }

    public void setHandleType(Character handleType) {
        this.handleType = handleType;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public Date getExpDlyDate() {
        return expDlyDate;
    }

    public void setExpDlyDate(Date expDlyDate) {
        this.expDlyDate = expDlyDate;
    }

    public BigDecimal getMinStkLevel() {
        return minStkLevel;
    }

    public void setMinStkLevel(BigDecimal minStkLevel) {
        this.minStkLevel = minStkLevel;
    }

    public BigDecimal getMaxStkLevel() {
        return maxStkLevel;
    }

    public void setMaxStkLevel(BigDecimal maxStkLevel) {
        this.maxStkLevel = maxStkLevel;
    }

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }
}
