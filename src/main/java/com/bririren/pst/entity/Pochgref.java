/*
 * Holds one POCHGREF row with plain accessors and no checks: its own recKey, the masRecKey and
 * mainRecKey link fields, a lineNo, a docrefId and a remark. recKey is a BigDecimal while both
 * link keys are BigInteger, so matching across them needs conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POCHGREF.
 */
@Table(name = "POCHGREF")
public class Pochgref implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * lineNo is a BigDecimal with no uniqueness or ordering check here, so two rows may carry the
     * same number or a fractional one.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "DOCREF_ID", length = 64)
    private String docrefId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Pochgref() {
    }

    public Pochgref(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getDocrefId() {
        return docrefId;
    }

    public void setDocrefId(String docrefId) {
        this.docrefId = docrefId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
