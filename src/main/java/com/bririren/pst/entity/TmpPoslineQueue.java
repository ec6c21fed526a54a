/*
 * Carries two BigInteger keys, a BigDecimal recKey, a source application code and a source
 * document date as a Serializable bean; each field has a javax.persistence @Column annotation and
 * a getter and setter that read or overwrite it with no checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TmpPoslineQueue implements Serializable {

    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public TmpPoslineQueue() {
    }

    /**
     * Sets only recKey; recKeyRef, srcAppCode, srcRecKey and srcDocDate stay null until their
     * setters run.
     */
    public TmpPoslineQueue(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getRecKeyRef() {
        return this.recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getSrcAppCode() {
        return this.srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public BigInteger getSrcRecKey() {
        return this.srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object.
     */
    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
