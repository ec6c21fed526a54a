/*
 * Carries the four mapped columns of one tag record as a mutable bean. The getters and setters
 * read and write the fields directly, with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RFID_PRINT_BUF_TAG.
 */
@Table(name = "RFID_PRINT_BUF_TAG")
public class RfidPrintBufTag implements Serializable {

    /**
     * recKey is a BigDecimal while masRecKey and seqNo are BigInteger, so comparing them needs a
     * conversion. toBigInteger() drops any fraction (12.7 becomes 12), while toBigIntegerExact()
     * throws ArithmeticException for 12.7.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "SEQ_NO")
    private BigInteger seqNo;
    /**
     * The length of 64 is only declared on the column; setTagId accepts null or a string of any
     * length.
     */
    @Column(name = "TAG_ID", length = 64)
    private String tagId;

    public RfidPrintBufTag() {
    }

    public RfidPrintBufTag(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(BigInteger seqNo) {
        this.seqNo = seqNo;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
