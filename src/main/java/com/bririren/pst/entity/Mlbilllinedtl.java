/*
 * Holds one MLBILLLINEDTL row with plain getters and setters. It has a REC_KEY, the BigInteger
 * MAIN_REC_KEY and MAS_REC_KEY columns that MLBILLLINE also carries, a LINE_NO, a SRC_CODE and a
 * REMARK declared with 2000 characters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLBILLLINEDTL.
 */
@Table(name = "MLBILLLINEDTL")
public class Mlbilllinedtl implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Same BigInteger type as MLBILLLINE's MAIN_REC_KEY, so the two can be compared with equals
     * directly, unlike REC_KEY, which is a BigDecimal.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Mlbilllinedtl() {
    }

    /**
     * Sets only REC_KEY; LINE_NO and the other fields stay null until set.
     */
    public Mlbilllinedtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * LINE_NO is a BigDecimal, so compare values with compareTo; 1 and 1.0 are unequal by equals.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
