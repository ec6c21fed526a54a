/*
 * Holds one RFID_CART row, recording for a locId and userId a stkId, pluId, tagId, counters and an
 * error message, each in its own field with a plain getter and setter. Nothing is derived or
 * validated, so a new instance holds only recKey, if one was given, and nulls elsewhere. Unlike
 * the RESTMENU rows, this row has no ORG_ID or LASTUPDATE column.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RFID_CART.
 */
@Table(name = "RFID_CART")
public class RfidCart implements Serializable {

    /**
     * recKey is a BigDecimal while recKeyRef and srcLineRecKey are BigIntegers, so comparing one
     * with the other needs a conversion such as toBigInteger. BigDecimal.equals also compares
     * scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    /**
     * tagId holds up to 64 characters by its column length, but setTagId stores any string.
     */
    @Column(name = "TAG_ID", length = 64)
    private String tagId;
    /**
     * countNo and seqNo are BigIntegers with no range checks, so zero, negative or very large
     * values are kept as given and cannot overflow.
     */
    @Column(name = "COUNT_NO")
    private BigInteger countNo;
    @Column(name = "SEQ_NO")
    private BigInteger seqNo;
    /**
     * errMsg allows 2000 characters by its column length; nothing here truncates a longer message.
     */
    @Column(name = "ERR_MSG", length = 2000)
    private String errMsg;
    @Column(name = "SITE_NUM", length = 16)
    private String siteNum;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    public RfidCart() {
    }

    /**
     * Sets only recKey; the counters and references remain null.
     */
    public RfidCart(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public BigInteger getCountNo() {
        return countNo;
    }

    public void setCountNo(BigInteger countNo) {
        this.countNo = countNo;
    }

    public BigInteger getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(BigInteger seqNo) {
        this.seqNo = seqNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(String siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * Returns the stored Date, not a copy, so changes made through the result show up in this row.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }
}
