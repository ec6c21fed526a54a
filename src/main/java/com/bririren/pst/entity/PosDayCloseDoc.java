/*
 * Holds one POS_DAY_CLOSE_DOC row: the keys mainRecKey and masRecKey, the posDocDate, posDocId and
 * posDocMasNo columns, and a text traceRecKey. The accessors only store and return values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_DAY_CLOSE_DOC.
 */
@Table(name = "POS_DAY_CLOSE_DOC")
public class PosDayCloseDoc implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * setPosDocDate keeps the caller's Date object itself, and the getter hands out that same
     * object. Calling setTime on it afterwards therefore changes this row's value too.
     */
    @Column(name = "POS_DOC_DATE")
    private Date posDocDate;
    @Column(name = "POS_DOC_ID", length = 64)
    private String posDocId;
    /**
     * BigDecimal, so equals treats 12 and 12.00 as different while compareTo returns 0.
     */
    @Column(name = "POS_DOC_MAS_NO")
    private BigDecimal posDocMasNo;
    /**
     * A String of up to 256 characters, unlike the numeric key fields. Any conversion to a number
     * is left to the caller, and a non-numeric value is not refused here.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;

    public PosDayCloseDoc() {
    }

    public PosDayCloseDoc(BigDecimal recKey) {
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

    public Date getPosDocDate() {
        return posDocDate;
    }

    public void setPosDocDate(Date posDocDate) {
        this.posDocDate = posDocDate;
    }

    public String getPosDocId() {
        return posDocId;
    }

    public void setPosDocId(String posDocId) {
        this.posDocId = posDocId;
    }

    public BigDecimal getPosDocMasNo() {
        return posDocMasNo;
    }

    public void setPosDocMasNo(BigDecimal posDocMasNo) {
        this.posDocMasNo = posDocMasNo;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }
}
