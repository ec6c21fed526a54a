/*
 * Holds one row of the REC_KEY, SEG, SEG_ID, SEG_NAME, LINE_NO and two BigInteger key columns as
 * plain fields. Each field carries a @Column that names its column and, for strings, gives a
 * length. Callers build an instance with either constructor, then fill it through setters and read
 * it through getters. No method checks, converts or derives a value, so whatever is set is exactly
 * what is read back.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class InvSegline implements Serializable {

    /**
     * Fixing the id at 1 lets Java serialization read back an instance written before a compatible
     * change, such as an added field; the added field then comes back null instead of the read
     * failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, and BigDecimal.equals also compares scale, so 5 and 5.0 are not
     * equal; compareTo returns 0 for that pair and is the test to use when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "INTERVAL")
    private Integer interval;

    @Column(name = "SEG", length = 256)
    private String seg;

    @Column(name = "SEG_ID", length = 32)
    private String segId;

    @Column(name = "SEG_NAME", length = 256)
    private String segName;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * masRecKey and mainRecKey are BigInteger while recKey is BigDecimal, so matching one against
     * a recKey needs a conversion first, for example new BigDecimal(masRecKey).compareTo(recKey)
     * == 0.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public InvSegline() {
    }

    /**
     * Only recKey is set here; every other field stays null until its setter is called.
     */
    public InvSegline(BigDecimal recKey) {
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

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public String getSeg() {
        return seg;
    }

    public void setSeg(String seg) {
        this.seg = seg;
    }

    public String getSegId() {
        return segId;
    }

    public void setSegId(String segId) {
        this.segId = segId;
    }

    public String getSegName() {
        return segName;
    }

    public void setSegName(String segName) {
        this.segName = segName;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
