/*
 * Holds one row's values as a serializable bean. Each private field carries a JPA @Column
 * annotation giving its column name and, for strings, a length, and a getter and setter pair reads
 * or replaces it directly. Nothing is computed or checked here, so a null or over-length value
 * passes through unchanged to whatever stores it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Invinline implements Serializable {

    /**
     * Fixed at 1 rather than computed, so Java serialization still reads instances written before
     * a field was added or removed; a field missing from the stream deserializes as null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Held as BigInteger while recKey is BigDecimal, so comparing the two needs a conversion. For
     * example, new BigDecimal(BigInteger.valueOf(7)).compareTo(new BigDecimal("7.0")) returns 0,
     * but equals returns false because the scales differ.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Leaves every field null, including the numeric ones, so arithmetic on stkQty or lineNo of a
     * fresh instance throws NullPointerException.
     */
    public Invinline() {
    }

    public Invinline(BigDecimal recKey) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
