/*
 * Carries the fourteen mapped columns of one row as a mutable bean. Each getter returns the stored
 * reference and each setter stores its argument without checks. Every field type (BigDecimal,
 * BigInteger, Date, Integer, String) is itself Serializable, so an instance serializes as a whole.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RFID_RECTIFY_BUF.
 */
@Table(name = "RFID_RECTIFY_BUF")
public class RfidRectifyBuf implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * confirmQty keeps whatever scale it is given. BigDecimal equals compares scale too, so 3.0
     * and 3.00 are unequal, while compareTo returns 0 for them.
     */
    @Column(name = "CONFIRM_QTY")
    private BigDecimal confirmQty;
    /**
     * java.util.Date is mutable and getCreateDate returns the stored object itself, so a caller
     * that calls setTime on the result also changes this row's value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    /**
     * siteNum is an Integer wrapper, so it can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * stkattr1 and stkattr2 declare 16 characters, much shorter than the 64 of pluId and srcDocId;
     * nothing here trims or checks lengths.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * A public no-argument constructor lets reflective mappers create an empty instance and fill
     * it through the setters.
     */
    public RfidRectifyBuf() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter is called.
     */
    public RfidRectifyBuf(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getConfirmQty() {
        return confirmQty;
    }

    public void setConfirmQty(BigDecimal confirmQty) {
        this.confirmQty = confirmQty;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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
