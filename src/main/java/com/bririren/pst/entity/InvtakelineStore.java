/*
 * Holds one store-level stock-take row as a serializable bean of nullable fields with plain
 * accessors; no method computes or validates anything.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class InvtakelineStore implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger, unlike the BigDecimal recKey, so matching this key against a recKey needs a
     * conversion; a direct equals between the two types is always false.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * actStkQty and stkQty are stored side by side, and nothing here derives a difference from
     * them; compare them with compareTo, since equals treats 5 and 5.00 as different.
     */
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    /**
     * costPrice and trnCostPrice are independent fields; setting one never changes the other.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;

    @Column(name = "INTRANSIT_QTY")
    private BigDecimal intransitQty;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    /**
     * BigDecimal, so sort or match with compareTo rather than equals, which also weighs scale.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public InvtakelineStore() {
    }

    /**
     * Sets only recKey; everything else starts null.
     */
    public InvtakelineStore(BigDecimal recKey) {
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getIntransitQty() {
        return intransitQty;
    }

    public void setIntransitQty(BigDecimal intransitQty) {
        this.intransitQty = intransitQty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Stores the value as given; null is accepted.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
