/*
 * Holds one row of table POINTCOEF: a coefficient with an amount band, a date window and a
 * birthday policy flag, each mapped to its column by @Column. The class only stores these values.
 * It applies no coefficient, compares no amounts and checks no dates, so a caller that picks a row
 * by amount or date must do that itself.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POINTCOEF.
 */
@Table(name = "POINTCOEF")
public class Pointcoef implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Policy flag as a nullable Character. Unboxing null throws NullPointerException.
     */
    @Column(name = "BIRTHDAY_POINT_POLICY")
    private Character birthdayPointPolicy;
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * FROM_AMT and TO_AMT are independent BigDecimals, and nothing here keeps fromAmt at or below
     * toAmt.
     */
    @Column(name = "FROM_AMT")
    private BigDecimal fromAmt;
    @Column(name = "POINT_COEF")
    private BigDecimal pointCoef;
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "TO_AMT")
    private BigDecimal toAmt;

    public Pointcoef() {
    }

    /**
     * Assigns only recKey, so the band, the window and the coefficient stay null.
     */
    public Pointcoef(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getBirthdayPointPolicy() {
        return birthdayPointPolicy;
    }

    public void setBirthdayPointPolicy(Character birthdayPointPolicy) {
        this.birthdayPointPolicy = birthdayPointPolicy;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getFromAmt() {
        return fromAmt;
    }

    public void setFromAmt(BigDecimal fromAmt) {
        this.fromAmt = fromAmt;
    }

    public BigDecimal getPointCoef() {
        return pointCoef;
    }

    public void setPointCoef(BigDecimal pointCoef) {
        this.pointCoef = pointCoef;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public BigDecimal getToAmt() {
        return toAmt;
    }

    public void setToAmt(BigDecimal toAmt) {
        this.toAmt = toAmt;
    }
}
