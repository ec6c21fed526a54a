/*
 * Holds one STKATTR3 attribute row: a record key, two parent keys, a code with its display name,
 * and a line number, each annotated with its column name and text size. The setters store values
 * as given and the getters return them, with no derived fields and no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class GorderAttr3 implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * The parent keys are BigInteger while recKey is BigDecimal, so a conversion such as
     * recKey.toBigInteger() is needed before comparing them.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;

    @Column(name = "STKATTR3_NAME", length = 256)
    private String stkattr3Name;

    /**
     * Declared after the attribute fields, but columns are matched by the annotation name, so the
     * position of this field carries no meaning.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public GorderAttr3() {
    }

    /**
     * Fills only recKey; the attribute, parent keys and line number stay null until set.
     */
    public GorderAttr3(BigDecimal recKey) {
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

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Name() {
        return stkattr3Name;
    }

    public void setStkattr3Name(String stkattr3Name) {
        this.stkattr3Name = stkattr3Name;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
