/*
 * Records one move on an account as a separate inAmt and outAmt, tagged with an actType, a
 * srcCode, a srcLocId and two BigInteger src keys. Each accessor passes its value straight
 * through, and the only constructor is the empty one, so recKey starts null like every other
 * field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * A row of table HX_ACC_LOG: a move of an account of HX_ACC (the application server fills it).
 */
public class HxAccLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "HX_ACC_ID", length = 256)
    private String hxAccId;
    @Column(name = "ACT_TYPE", length = 256)
    private String actType;
    /**
     * inAmt and outAmt are kept apart and nothing here nets them; with inAmt 100 and outAmt 30 the
     * net of 70 comes only from inAmt.subtract(outAmt) done by a caller, which throws
     * NullPointerException if either is null.
     */
    @Column(name = "IN_AMT")
    private BigDecimal inAmt;
    @Column(name = "OUT_AMT")
    private BigDecimal outAmt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * srcRecKey and srcLineRecKey are BigInteger while recKey is BigDecimal, so matching them
     * needs new BigDecimal(...) and compareTo; either may be null independently.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    /**
     * No recKey constructor exists here, so the key arrives only through setRecKey.
     */
    public HxAccLog() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHxAccId() {
        return hxAccId;
    }

    public void setHxAccId(String hxAccId) {
        this.hxAccId = hxAccId;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public BigDecimal getInAmt() {
        return inAmt;
    }

    public void setInAmt(BigDecimal inAmt) {
        this.inAmt = inAmt;
    }

    public BigDecimal getOutAmt() {
        return outAmt;
    }

    public void setOutAmt(BigDecimal outAmt) {
        this.outAmt = outAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }
}
