/*
 * Holds one RFID_PRINT_BUF row: a stock item (stkId, stkattr1, stkattr2, pluId) with several
 * quantities, and a group of src columns giving the location, document, date and record keys it
 * came from. Each accessor touches only its own field, so no quantity is computed from another and
 * any relation between them is up to callers. Serialization works for the whole row since every
 * field type is serializable, and equals is Object's identity check.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RFID_PRINT_BUF.
 */
@Table(name = "RFID_PRINT_BUF")
public class RfidPrintBuf implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    /**
     * goodQty, oriQty, prnQty and reqQty are four independent BigDecimals. Setting reqQty to 10
     * and prnQty to 4 leaves goodQty and oriQty unchanged, and no quantity is checked against
     * another.
     */
    @Column(name = "GOOD_QTY")
    private BigDecimal goodQty;
    @Column(name = "ORI_QTY")
    private BigDecimal oriQty;
    /**
     * pluId here allows 64 characters while stkId allows 32, and neither setter enforces its
     * length.
     */
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "PRN_QTY")
    private BigDecimal prnQty;
    @Column(name = "REQ_QTY")
    private BigDecimal reqQty;
    @Column(name = "SITE_NUM", length = 16)
    private String siteNum;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcDocDate is a java.util.Date that its getter returns by reference, so mutating the result
     * changes this row.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * srcLineRecKey and srcRecKey are BigIntegers while recKey is a BigDecimal. Converting with
     * BigDecimal.toBigInteger drops any fractional part, so 7.9 becomes 7.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public RfidPrintBuf() {
    }

    /**
     * Sets only recKey; every quantity and source column stays null, so callers doing arithmetic
     * on a quantity must handle null.
     */
    public RfidPrintBuf(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public BigDecimal getGoodQty() {
        return goodQty;
    }

    public void setGoodQty(BigDecimal goodQty) {
        this.goodQty = goodQty;
    }

    public BigDecimal getOriQty() {
        return oriQty;
    }

    public void setOriQty(BigDecimal oriQty) {
        this.oriQty = oriQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getPrnQty() {
        return prnQty;
    }

    public void setPrnQty(BigDecimal prnQty) {
        this.prnQty = prnQty;
    }

    /**
     * Returns the stored BigDecimal, possibly null. Compare it with compareTo, since 3 and 3.00
     * are unequal under equals.
     */
    public BigDecimal getReqQty() {
        return reqQty;
    }

    public void setReqQty(BigDecimal reqQty) {
        this.reqQty = reqQty;
    }

    public String getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(String siteNum) {
        this.siteNum = siteNum;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
