/*
 * Holds one source line under rectification as a serializable bean, mapped through JPA @Column on
 * its fields. Each field has one getter and setter, and there is no other logic. The original and
 * confirmed quantities are primitive longs that default to 0. The source keys, source date, stock
 * fields and errMsg may be null.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * A source line being rectified: the stock item, its original and confirmed quantities, and the
 * source document and line it belongs to, with the error found for it.
 */
public class RectifyRfidData implements Serializable {

    /**
     * An explicit value, so adding or removing fields does not by itself change the serial
     * version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * confirmQty and oriQty are primitive long, so an unset value reads 0 and a SQL NULL cannot be
     * held.
     */
    @Column(name = "CONFIRM_QTY")
    private long confirmQty;
    @Column(name = "ORI_QTY")
    private long oriQty;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    /**
     * srcLineRecKey and srcRecKey are BigInteger, the same types as in ExtendRfidCart, so keys
     * copy between the two beans without conversion.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    /**
     * errMsg is stored as given; no distinction is made here between null and an empty string.
     */
    @Column(name = "ERR_MSG")
    private String errMsg;
    /**
     * The getter and setter share the Date instance, as no copy is taken, so changes made by a
     * caller show up here.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;

    public long getConfirmQty() {
        return confirmQty;
    }

    /**
     * Any long is stored as given, so a confirmed quantity above oriQty is not rejected here.
     */
    public void setConfirmQty(long confirmQty) {
        this.confirmQty = confirmQty;
    }

    public long getOriQty() {
        return oriQty;
    }

    public void setOriQty(long oriQty) {
        this.oriQty = oriQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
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

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
