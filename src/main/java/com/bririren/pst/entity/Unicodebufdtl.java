/*
 * Carries one entry's keys, a UNICODE_ID string with a 128-character length in its metadata, and
 * creation audit data as a Serializable bean; each field has a javax.persistence @Column
 * annotation and a getter and setter that read or overwrite it with no checks. masRecKey and
 * recKeyRef are BigInteger while recKey is BigDecimal, so comparing across them needs a
 * conversion, and nothing here sets createDate or createUserId automatically.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Unicodebufdtl implements Serializable {

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "UNICODE_ID", length = 128)
    private String unicodeId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    public Unicodebufdtl() {
    }

    /**
     * Sets only recKey; masRecKey, recKeyRef, unicodeId and the audit fields stay null.
     */
    public Unicodebufdtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getRecKey() {
        return this.recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUnicodeId() {
        return this.unicodeId;
    }

    public void setUnicodeId(String unicodeId) {
        this.unicodeId = unicodeId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }
}
