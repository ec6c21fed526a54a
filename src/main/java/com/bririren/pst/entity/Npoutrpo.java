package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Holds one row as plain fields without overriding equals or hashCode, so instances compare by
 * identity. No amount in it is checked against another.
 */
public class Npoutrpo implements Serializable {

    /**
     * nullable=false only declares the column. The field still starts null under both constructors
     * and the setter accepts null, so a row whose key is still null breaks that declaration.
     */
    @Column(name = "MAIN_REC_KEY", nullable=false)
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY", nullable=false)
    private BigInteger masRecKey;
    /**
     * recKey is BigDecimal while poRecKey is BigInteger. Compare recKey with compareTo, because
     * equals treats 5.0 and 5 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "PO_REC_KEY")
    private BigInteger poRecKey;
    @Column(name = "PO_DOC_ID",length = 64)
    private String poDocId;
    @Column(name = "PO_DOC_DATE")
    private Date poDocDate;
    @Column(name = "CURR_ID",length = 8)
    private String currId;
    /**
     * This column declares no precision or scale, unlike currRate in Npoutrother, which declares
     * 20 and 9.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * poAmt, prepayAmt, paidAmt and payAmt are stored independently. With poAmt 100 and paidAmt
     * 80, a payAmt of 50 is still accepted here.
     */
    @Column(name = "PO_AMT")
    private BigDecimal poAmt;
    @Column(name = "PREPAY_AMT")
    private BigDecimal prepayAmt;
    @Column(name = "PAID_AMT")
    private BigDecimal paidAmt;
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;
    @Column(name = "PO_LOC_ID", length = 8)
    private String poLocId;

    /**
     * Creates a new instance of Npoutrpo
     */
    public Npoutrpo() {
    }

    /**
     * Creates a new instance of Npoutrpo with the specified values.
     *
     * @param recKey the recKey of the Npoutrpo
     */
    public Npoutrpo(BigDecimal recKey) {
        // Only recKey is set here. mainRecKey and masRecKey stay null even though their columns
        // are declared non-null.
        this.recKey = recKey;
    }

    /**
     * Gets the mainRecKey of this Npoutrpo.
     *
     * @return the mainRecKey
     */
    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    /**
     * Sets the mainRecKey of this Npoutrpo to the specified value.
     *
     * @param mainRecKey the new mainRecKey
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    /**
     * Gets the masRecKey of this Npoutrpo.
     *
     * @return the masRecKey
     */
    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    /**
     * Sets the masRecKey of this Npoutrpo to the specified value.
     *
     * @param masRecKey the new masRecKey
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    /**
     * Gets the recKey of this Npoutrpo.
     *
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Sets the recKey of this Npoutrpo to the specified value.
     *
     * @param recKey the new recKey
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the poRecKey of this Npoutrpo.
     *
     * @return the poRecKey
     */
    public BigInteger getPoRecKey() {
        return this.poRecKey;
    }

    /**
     * Sets the poRecKey of this Npoutrpo to the specified value.
     *
     * @param poRecKey the new poRecKey
     */
    public void setPoRecKey(BigInteger poRecKey) {
        this.poRecKey = poRecKey;
    }

    /**
     * Gets the poDocId of this Npoutrpo.
     *
     * @return the poDocId
     */
    public String getPoDocId() {
        return this.poDocId;
    }

    /**
     * Sets the poDocId of this Npoutrpo to the specified value.
     *
     * @param poDocId the new poDocId
     */
    public void setPoDocId(String poDocId) {
        this.poDocId = poDocId;
    }

    /**
     * Gets the poDocDate of this Npoutrpo.
     *
     * @return the poDocDate
     */
    public Date getPoDocDate() {
        return this.poDocDate;
    }

    /**
     * Sets the poDocDate of this Npoutrpo to the specified value.
     *
     * @param poDocDate the new poDocDate
     */
    public void setPoDocDate(Date poDocDate) {
        this.poDocDate = poDocDate;
    }

    /**
     * Gets the currId of this Npoutrpo.
     *
     * @return the currId
     */
    public String getCurrId() {
        return this.currId;
    }

    /**
     * Sets the currId of this Npoutrpo to the specified value.
     *
     * @param currId the new currId
     */
    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Gets the currRate of this Npoutrpo.
     *
     * @return the currRate
     */
    public BigDecimal getCurrRate() {
        return this.currRate;
    }

    /**
     * Sets the currRate of this Npoutrpo to the specified value.
     *
     * @param currRate the new currRate
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Gets the poAmt of this Npoutrpo.
     *
     * @return the poAmt
     */
    public BigDecimal getPoAmt() {
        return this.poAmt;
    }

    /**
     * Sets the poAmt of this Npoutrpo to the specified value.
     *
     * @param poAmt the new poAmt
     */
    public void setPoAmt(BigDecimal poAmt) {
        this.poAmt = poAmt;
    }

    /**
     * Gets the payAmt of this Npoutrpo.
     *
     * @return the payAmt
     */
    public BigDecimal getPayAmt() {
        return this.payAmt;
    }

    /**
     * Sets the payAmt of this Npoutrpo to the specified value.
     *
     * @param payAmt the new payAmt
     */
    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Gets the prepayAmt of this Npoutrpo.
     *
     * @return the prepayAmt
     */
    public BigDecimal getPrepayAmt() {
        return this.prepayAmt;
    }

    /**
     * Sets the prepayAmt of this Npoutrpo to the specified value.
     *
     * @param prepayAmt the new prepayAmt
     */
    public void setPrepayAmt(BigDecimal prepayAmt) {
        this.prepayAmt = prepayAmt;
    }

    /**
     * Gets the paidAmt of this Npoutrpo.
     *
     * @return the paidAmt
     */
    public BigDecimal getPaidAmt() {
        return this.paidAmt;
    }

    /**
     * Sets the paidAmt of this Npoutrpo to the specified value.
     *
     * @param paidAmt the new paidAmt
     */
    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    /**
     * Gets the poLocId of this Npoutrpo.
     *
     * @return the poLocId
     */
    public String getPoLocId() {
        return this.poLocId;
    }

    /**
     * Sets the poLocId of this Npoutrpo to the specified value.
     *
     * @param poLocId the new poLocId
     */
    public void setPoLocId(String poLocId) {
        this.poLocId = poLocId;
    }


}
