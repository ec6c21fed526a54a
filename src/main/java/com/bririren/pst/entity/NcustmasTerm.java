/*
 * Holds one NCUSTMAS_TERM row: keys, two credit-limit amounts, an effective date, a TERM_ID code
 * and audit columns, all mapped by @Column and passed through getters and setters unchanged.
 * Nothing checks the sign or size of either limit, nothing relates the two limits, and any field
 * may be null. The recKey constructor is the only place that sets a field without a setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NCUSTMAS_TERM.
 */
@Table(name = "NCUSTMAS_TERM")
public class NcustmasTerm implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * creditLimit and creditLimitCont are BigDecimal, whose equals depends on scale: 1000 and
     * 1000.00 are unequal by equals, yet compareTo returns 0 for them. Compare limits with
     * compareTo, and note that a null limit makes compareTo throw NullPointerException.
     */
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    @Column(name = "CREDIT_LIMIT_CONT")
    private BigDecimal creditLimitCont;
    /**
     * eftDate is shared by reference: setEftDate keeps the caller's Date, so later changes to that
     * object show through getEftDate.
     */
    @Column(name = "EFT_DATE")
    private Date eftDate;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * TERM_ID is declared 32 characters long, half the 64 used for the _ID columns of the address
     * and contact rows, and the setter does not enforce it.
     */
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public NcustmasTerm() {
    }

    /**
     * The BigDecimal passed in is stored as it is, scale included, so the recKey of new
     * NcustmasTerm(new BigDecimal("5.0")) is not equal by equals to new BigDecimal("5").
     */
    public NcustmasTerm(BigDecimal recKey) {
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

    public BigDecimal getCreditLimitCont() {
        return creditLimitCont;
    }

    public void setCreditLimitCont(BigDecimal creditLimitCont) {
        this.creditLimitCont = creditLimitCont;
    }

    public Date getEftDate() {
        return eftDate;
    }

    public void setEftDate(Date eftDate) {
        this.eftDate = eftDate;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
