/*
 * Holds the values of one CrnlineKit row: recKey, timestamp, lineNo, costPrice, trnCostPrice,
 * lineType, oriRecKey, stkId, the five src fields, masRecKey and mainRecKey. These fields share
 * names and types with those of Crnline, so values can move between the two through matching
 * getters and setters, though nothing here does the copying. Every accessor reads or writes one
 * field with no checks, and any field may be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class CrnlineKit implements Serializable {

    /**
     * Fixed explicitly, like the other beans, so serialization keeps this version when fields are
     * added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is BigDecimal while masRecKey and mainRecKey are BigInteger; compare them after
     * converting, for example new BigDecimal(masRecKey).compareTo(recKey) == 0 for equal values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * costPrice and trnCostPrice are stored independently; neither is derived from the other.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;

    /**
     * Boxed Character that may be null; unboxing a null value throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * srcLineRecKey and srcRecKey are separate keys with no consistency check between them.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public CrnlineKit() {
    }

    /**
     * Fills only recKey; all other fields stay null.
     */
    public CrnlineKit(BigDecimal recKey) {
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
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

    /**
     * Stores the key as given, null included.
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
