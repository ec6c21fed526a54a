/*
 * Holds a REC_KEY, TIME_STAMP, SRC_REC_KEY and TO_SRC_CODE value for one row, each exposed through
 * an unchecked getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class B2bLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * srcRecKey is a BigInteger while recKey is a BigDecimal. Comparing them needs new
     * BigDecimal(srcRecKey), and going the other way, toBigInteger truncates, so 12.7 becomes 12.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "TO_SRC_CODE", length = 32)
    private String toSrcCode;

    public B2bLog() {
    }

    public B2bLog(BigDecimal recKey) {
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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getToSrcCode() {
        return toSrcCode;
    }

    public void setToSrcCode(String toSrcCode) {
        this.toSrcCode = toSrcCode;
    }

}
