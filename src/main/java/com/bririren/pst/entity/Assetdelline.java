/*
 * Holds one line row as a serializable bean whose @Column-annotated fields cover keys, audit user
 * and date columns, amounts, account IDs, batch IDs and month counts, each reached only through a
 * getter and setter pair. No field is derived from another: setting qty, amnt or accuDepr leaves
 * every other value untouched, so keeping figures consistent is up to callers. Keys are split in
 * type, with recKey and lineNo as BigDecimal and masRecKey and mainRecKey as BigInteger, so
 * matching this line against a key of the other type needs an explicit conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Neither equals nor hashCode is overridden, so lines compare by object identity; grouping or
 * deduplicating them by value means comparing the key fields directly.
 */
public class Assetdelline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A BigInteger with no size limit, unlike the Short month counts below. Compare it to a
     * BigDecimal key through new BigDecimal(masRecKey) and compareTo, so that no fraction is
     * dropped.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * The setter keeps the caller's Date reference and the getter hands it back, so mutating the
     * returned Date alters this line's createDate; the same applies to lastupdate.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "ASSET_ID", length = 32)
    private String assetId;

    /**
     * Amount fields are BigDecimal and start null, so arithmetic such as
     * getAmnt().subtract(getAccuDepr()) throws NullPointerException on a line where either value
     * was never set.
     */
    @Column(name = "ACCU_DEPR")
    private BigDecimal accuDepr;

    @Column(name = "ACCU_PROVISION")
    private BigDecimal accuProvision;

    @Column(name = "AMNT")
    private BigDecimal amnt;

    @Column(name = "ASSET_ACC_ID", length = 32)
    private String assetAccId;

    /**
     * BATCH_ID1 is declared at 32 characters but BATCH_ID2 to BATCH_ID4 at 256, so a value moved
     * between these fields can fit one column and not another.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    /**
     * Declared length 8, the shortest text here; the setter accepts any length, and nothing in
     * this class trims or rejects a longer code.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * BigDecimal keeps the scale it was built with, so rates of 1.5 and 1.50 differ under equals
     * while compareTo treats them as the same.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPR_ACC_ID", length = 32)
    private String deprAccId;

    @Column(name = "FEE_ACC_ID", length = 32)
    private String feeAccId;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * A Short wrapper limited to -32768 through 32767, so 40000 cannot be stored. Unboxing with
     * short m = getPlanMonth() throws NullPointerException while the field is null.
     */
    @Column(name = "PLAN_MONTH")
    private Short planMonth;

    @Column(name = "QTY")
    private BigDecimal qty;

    @Column(name = "REDUCE_ACC_ID", length = 32)
    private String reduceAccId;

    @Column(name = "REMAIN_PLAN")
    private BigDecimal remainPlan;

    @Column(name = "REMAIN_RATE")
    private BigDecimal remainRate;

    @Column(name = "REMAIN_VALUE")
    private BigDecimal remainValue;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "UOM", length = 16)
    private String uom;

    /**
     * Same Short range and null-unboxing rule as planMonth. Adding the two months promotes to int,
     * so the sum must be cast back to short, and the cast wraps: (short)(20000 + 20000) gives
     * -25536.
     */
    @Column(name = "USED_MONTH")
    private Short usedMonth;

    public Assetdelline() {
    }

    /**
     * Fills only recKey; the other fields, including mainRecKey and masRecKey, remain null until
     * set.
     */
    public Assetdelline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public BigDecimal getAccuDepr() {
        return accuDepr;
    }

    public void setAccuDepr(BigDecimal accuDepr) {
        this.accuDepr = accuDepr;
    }

    public BigDecimal getAccuProvision() {
        return accuProvision;
    }

    public void setAccuProvision(BigDecimal accuProvision) {
        this.accuProvision = accuProvision;
    }

    public BigDecimal getAmnt() {
        return amnt;
    }

    public void setAmnt(BigDecimal amnt) {
        this.amnt = amnt;
    }

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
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

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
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

    public Short getPlanMonth() {
        return planMonth;
    }

    public void setPlanMonth(Short planMonth) {
        this.planMonth = planMonth;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public BigDecimal getRemainPlan() {
        return remainPlan;
    }

    public void setRemainPlan(BigDecimal remainPlan) {
        this.remainPlan = remainPlan;
    }

    public BigDecimal getRemainRate() {
        return remainRate;
    }

    public void setRemainRate(BigDecimal remainRate) {
        this.remainRate = remainRate;
    }

    public BigDecimal getRemainValue() {
        return remainValue;
    }

    public void setRemainValue(BigDecimal remainValue) {
        this.remainValue = remainValue;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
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

    public Short getUsedMonth() {
        return usedMonth;
    }

    public void setUsedMonth(Short usedMonth) {
        this.usedMonth = usedMonth;
    }
}
