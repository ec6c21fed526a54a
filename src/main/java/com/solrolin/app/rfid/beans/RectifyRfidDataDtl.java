/*
 * Holds one tag row for rectification as a plain serializable bean. Each field carries a @Column
 * name, so a result row with those column names maps onto it field by field. The getters and
 * setters pass values through without any checks.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * One tag of a line being rectified: the tag id, its sequence and count, the stock item and the
 * source line.
 */
public class RectifyRfidDataDtl implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "PLU_ID")
    private String pluId;
    /**
     * The sequence is kept as text here, while RfidCartReader holds it as an int, so values moved
     * between the two need converting.
     */
    @Column(name = "SEQ_NO")
    private String seqNo;
    /**
     * Until set, this key is null, as is every field of a new bean.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "TAG_ID")
    private String tagId;
    /**
     * The count is a BigInteger rather than an int, so it reads null, not zero, when no value has
     * been set.
     */
    @Column(name = "COUNT_NO")
    private BigInteger countNo;

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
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
}
