/*
 * Holds the values of one table row as a serializable bean whose fields map to upper-case column
 * names through javax.persistence @Column annotations. Values enter through the constructors and
 * setters and leave through the getters unchanged. Nothing is computed, converted or checked, and
 * no field depends on another, so calls may come in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Billlistline implements Serializable {

    /**
     * The key fields mix types: mainRecKey, masRecKey and srcRecKey are BigInteger, while recKey
     * and lineNo are BigDecimal. Moving a value between them therefore needs an explicit
     * conversion, and toBigInteger drops any fraction.
     */
    @Column(name =  "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name =  "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name =  "REC_KEY")
    private BigDecimal recKey;
    @Column(name =  "LINE_NO")
    private BigDecimal lineNo;
    @Column(name =  "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name =  "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name =  "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name =  "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name =  "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name =  "CURR_ID", length = 8)
    private String currId;
    /**
     * currRate is stored independently of grandTotal and homeGrandTotal, and no method multiplies
     * one by the other. For example, setting a rate of 7.8 and a grandTotal of 100 leaves
     * homeGrandTotal as whatever was last set, not 780.
     */
    @Column(name =  "CURR_RATE")
    private BigDecimal currRate;
    @Column(name =  "GRAND_TOTAL")
    private BigDecimal grandTotal;
    @Column(name =  "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    /**
     * cashFlg is a Character, so an unset flag reads back as null and unboxing it into a char
     * throws NullPointerException.
     */
    @Column(name =  "CASH_FLG")
    private Character cashFlg;
    @Column(name =  "CASH_TOTAL")
    private BigDecimal cashTotal;
    @Column(name =  "REF1", length = 512)
    private String ref1;
    @Column(name =  "REF2", length = 512)
    private String ref2;
    @Column(name =  "REF3", length = 512)
    private String ref3;
    @Column(name =  "REF4", length = 512)
    private String ref4;
    @Column(name =  "REMARK", length = 2000)
    private String remark;
    /**
     * cashTotalBeforeDisc, discChr and discNum are stored side by side; nothing here applies the
     * discount to produce cashTotal.
     */
    @Column(name =  "CASH_TOTAL_BEFORE_DISC")
    private BigDecimal cashTotalBeforeDisc;
    @Column(name =  "DISC_CHR", length = 32)
    private String discChr;
    /**
     * A precision of 20 and a scale of 6 describe a generated column of 20 digits with 6 after the
     * point. That leaves 14 before it, so the widest value is 99999999999999.999999.
     */
    @Column(name =  "DISC_NUM", precision = 20, scale = 6)
    private BigDecimal discNum;

    /**
     * The no-argument constructor leaves every field null, as JPA needs when it creates instances
     * itself.
     */
    public Billlistline() {
    }

    /**
     * Sets only recKey; all other fields remain null until their setters run.
     */
    public Billlistline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public BigDecimal getLineNo() {
        return this.lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getSrcCode() {
        return this.srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return this.srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return this.srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return this.srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    /**
     * Returns the stored Date itself, so a caller's changes to it also alter srcDocDate here.
     */
    public Date getSrcDocDate() {
        return this.srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getCurrId() {
        return this.currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return this.currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getGrandTotal() {
        return this.grandTotal;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public BigDecimal getHomeGrandTotal() {
        return this.homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public Character getCashFlg() {
        return this.cashFlg;
    }

    public void setCashFlg(Character cashFlg) {
        this.cashFlg = cashFlg;
    }

    public BigDecimal getCashTotal() {
        return this.cashTotal;
    }

    public void setCashTotal(BigDecimal cashTotal) {
        this.cashTotal = cashTotal;
    }

    public String getRef1() {
        return this.ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return this.ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return this.ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return this.ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCashTotalBeforeDisc() {
        return this.cashTotalBeforeDisc;
    }

    public void setCashTotalBeforeDisc(BigDecimal cashTotalBeforeDisc) {
        this.cashTotalBeforeDisc = cashTotalBeforeDisc;
    }

    public String getDiscChr() {
        return this.discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return this.discNum;
    }

    /**
     * Accepts a value of any scale; the scale of 6 in the mapping is not applied here, so e.g.
     * 0.1234567 stays as given until it reaches the database.
     */
    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }
    
}
