/*
 * Holds one record of the JVTAX table as a mutable bean of key, account, amount, rate, currency,
 * tax and reference columns. Each field is mapped by a JPA @Column and exposed through a plain
 * getter and setter. recKey is a BigDecimal, while MAIN_REC_KEY, MAS_REC_KEY and OINV_REC_KEY are
 * kept as BigInteger. No field is computed from another: setting amt, a rate or a total leaves
 * every other field unchanged, so callers set each related value themselves. Construction leaves
 * all fields null apart from an optional recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table JVTAX.
 */
@Table(name = "JVTAX")
public class Jvtax implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * BigInteger while recKey is BigDecimal, so comparing the two needs a conversion, e.g. new
     * BigDecimal(mainRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    /**
     * Amounts and rates use BigDecimal, which keeps the exact scale that was read or set. equals
     * treats 1.5 and 1.50 as different, while compareTo treats them as equal.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * Stored as given. Nothing in this class multiplies an amount by currRate or xcurrRate, so any
     * converted amount has to be set separately.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_TOTAL_AMT")
    private BigDecimal currTotalAmt;
    @Column(name = "HOME_TOTAL_AMT")
    private BigDecimal homeTotalAmt;
    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;
    @Column(name = "REF_DATE")
    private Date refDate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * Character wrappers, so a null column maps to null. No flag or sign value is interpreted
     * here.
     */
    @Column(name = "TAX_ONLY_FLG")
    private Character taxOnlyFlg;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    /**
     * LINE_NO is a BigDecimal, so ordering lines should use compareTo. For example, 2 and 2.0
     * compare equal there but are unequal under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;

    /**
     * All fields start null.
     */
    public Jvtax() {
    }

    /**
     * Sets only recKey; the amounts, rates and references stay null.
     */
    public Jvtax(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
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

    public BigDecimal getCurrTotalAmt() {
        return currTotalAmt;
    }

    public void setCurrTotalAmt(BigDecimal currTotalAmt) {
        this.currTotalAmt = currTotalAmt;
    }

    public BigDecimal getHomeTotalAmt() {
        return homeTotalAmt;
    }

    public void setHomeTotalAmt(BigDecimal homeTotalAmt) {
        this.homeTotalAmt = homeTotalAmt;
    }

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Character getTaxOnlyFlg() {
        return taxOnlyFlg;
    }

    public void setTaxOnlyFlg(Character taxOnlyFlg) {
        this.taxOnlyFlg = taxOnlyFlg;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    public void setTaxSign(Character taxSign) {
        this.taxSign = taxSign;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
        this.srcCurrAmt = srcCurrAmt;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getXcurrRate() {
        return xcurrRate;
    }

    /**
     * Stores the rate as given, with no range check and no null check.
     */
    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }
}
