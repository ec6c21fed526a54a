/*
 * Holds one row mapped with @Column for a currId within an orgId: a name and three BigDecimal
 * values (currRate, xcurrRate and roundPoint), plus a recKey and a timestamp string. Accessors
 * store and return values unchanged; no code here relates the three numbers to one another or
 * computes anything from them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpCurr implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * The mapped length is 8, the same as orgId; setCurrId does not check it.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * BigDecimal keeps exact decimal digits and scale, so 1.50 and 1.5 differ under equals but
     * compare equal with compareTo.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Held as BigDecimal like the rates; turning it into an int needs an explicit call, and
     * intValueExact throws ArithmeticException if it has a fractional part or is out of int range.
     */
    @Column(name = "ROUND_POINT")
    private BigDecimal roundPoint;

    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;

    public EpCurr() {
    }

    /**
     * Sets only recKey; both rates and roundPoint stay null, and unboxing or doing arithmetic on
     * them then throws NullPointerException.
     */
    public EpCurr(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getRoundPoint() {
        return roundPoint;
    }

    public void setRoundPoint(BigDecimal roundPoint) {
        this.roundPoint = roundPoint;
    }

    public BigDecimal getXcurrRate() {
        return xcurrRate;
    }

    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }

}
