/*
 * Represents one NSUPPMAS_TERM row as a mutable object whose fields are tied to columns by @Column
 * and moved in and out only by getters and setters. No code here checks creditLimit, eftDate or
 * termId, so any value, including null or a negative amount, is stored as given. As in the other
 * NSUPPMAS_* rows, recKey is a BigDecimal and the other keys are BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSUPPMAS_TERM.
 */
@Table(name = "NSUPPMAS_TERM")
public class NsuppmasTerm implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * Compare limits with compareTo rather than equals, since equals also checks scale: 500 and
     * 500.00 differ under equals, but compareTo returns 0.
     */
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    /**
     * getEftDate hands out the same Date object, so mutating the returned Date alters this row.
     */
    @Column(name = "EFT_DATE")
    private Date eftDate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TERM_ID", length = 32)
    private String termId;

    public NsuppmasTerm() {
    }

    public NsuppmasTerm(BigDecimal recKey) {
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

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Date getEftDate() {
        return eftDate;
    }

    public void setEftDate(Date eftDate) {
        this.eftDate = eftDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
