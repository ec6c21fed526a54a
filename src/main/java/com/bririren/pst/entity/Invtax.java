/*
 * Holds the values of one record as a mutable Serializable bean. Each private field carries a
 * javax.persistence @Column annotation giving its column name and, for most strings, a length.
 * Each field is read and written only through a getter and setter that return or store the value
 * unchanged. No method validates, converts or computes anything, so every relation between the
 * amounts, rates, keys and tw-prefixed strings must be kept by the code that fills the object. A
 * new instance starts with every field null, or with only recKey set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serialization covers the whole object because every field type here (Date, String, BigDecimal,
 * BigInteger and Character) is itself serializable. equals and hashCode are not overridden, so two
 * instances with the same recKey are still unequal.
 */
public class Invtax implements Serializable {

    @Column(name = "ref_date")
    private Date refDate;
    /**
     * twyear, twmth and twday are stored as separate strings next to refDate. Nothing here derives
     * one from the other, so setting refDate leaves these three as they were, and the reverse.
     */
    @Column(name = "twyear", length = 4)
    private String twyear;
    @Column(name = "twmth", length = 4)
    private String twmth;
    @Column(name = "twday", length = 4)
    private String twday;
    /**
     * twinvChksum is only stored here; nothing in this class computes it or checks it against the
     * other fields.
     */
    @Column(name = "twinv_chksum", length = 4)
    private String twinvChksum;
    @Column(name = "twtaxyes", length = 4)
    private String twtaxyes;
    @Column(name = "twtaxno", length = 4)
    private String twtaxno;
    @Column(name = "twtaxfree", length = 4)
    private String twtaxfree;
    /**
     * The twamt fields, like twamt9 further down, are Strings with a declared length of 4, not
     * numbers. Any arithmetic on them needs parsing first, and a null or non-numeric value fails
     * at that point.
     */
    @Column(name = "twamt8", length = 4)
    private String twamt8;
    @Column(name = "twamt7", length = 4)
    private String twamt7;
    @Column(name = "twamt6", length = 4)
    private String twamt6;
    @Column(name = "twamt5", length = 4)
    private String twamt5;
    @Column(name = "twamt4", length = 4)
    private String twamt4;
    @Column(name = "twamt3", length = 4)
    private String twamt3;
    @Column(name = "twamt2", length = 4)
    private String twamt2;
    @Column(name = "twamt1", length = 4)
    private String twamt1;
    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal, so these keys cannot be
     * compared with equals directly. BigInteger 5 and BigDecimal 5 are unequal objects, so one
     * side must be converted first, for example with new BigDecimal(mainRecKey).
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;
    @Column(name = "mas_rec_key")
    private BigInteger masRecKey;
    /**
     * BigDecimal.equals also compares scale, so a recKey of 5 and one of 5.0 are not equal, while
     * compareTo returns 0 for them.
     */
    @Column(name = "rec_key")
    private BigDecimal recKey;
    @Column(name = "acc_id", length = 16)
    private String accId;
    @Column(name = "acc_name", length = 256)
    private String accName;
    @Column(name = "tax_ref", length = 32)
    private String taxRef;
    /**
     * taxSign is a boxed Character that may be null. Unboxing it to char, as in a switch or a
     * comparison with a char literal, throws NullPointerException when it is null.
     */
    @Column(name = "tax_sign")
    private Character taxSign;
    @Column(name = "tax_id", length = 16)
    private String taxId;
    /**
     * taxRate keeps whatever scale the caller supplies; no rounding is applied here.
     */
    @Column(name = "tax_rate")
    private BigDecimal taxRate;
    @Column(name = "tax_inv_no", length = 128)
    private String taxInvNo;
    @Column(name = "description", length = 512)
    private String description;
    @Column(name = "curr_id", length = 8)
    private String currId;
    /**
     * currRate, currAmt and amt are independent. Setting currAmt to 100 and currRate to 7.8 leaves
     * amt unchanged, so the caller must set each value itself.
     */
    @Column(name = "curr_rate")
    private BigDecimal currRate;
    @Column(name = "curr_amt")
    private BigDecimal currAmt;
    @Column(name = "amt")
    private BigDecimal amt;
    /**
     * srcCurrAmt and srcAmt, and currSrcAmt at the end of the list, are likewise separate values
     * with no link to currAmt or amt in this class.
     */
    @Column(name = "src_curr_amt")
    private BigDecimal srcCurrAmt;
    @Column(name = "src_amt")
    private BigDecimal srcAmt;
    @Column(name = "tax_ref1", length = 64)
    private String taxRef1;
    @Column(name = "tax_ref2", length = 64)
    private String taxRef2;
    @Column(name = "tax_ref3", length = 64)
    private String taxRef3;
    @Column(name = "tax_ref4", length = 64)
    private String taxRef4;
    /**
     * printFlg, like taxSign, is a boxed Character that may be null.
     */
    @Column(name = "print_flg")
    private Character printFlg;
    @Column(name = "qr_random", length = 4)
    private String qrRandom;
    /**
     * The length of 2000 is column metadata only; setRemark accepts a longer string without
     * complaint.
     */
    @Column(name = "remark", length = 2000)
    private String remark;
    @Column(name = "oinv_rec_key")
    private BigInteger oinvRecKey;
    @Column(name = "twamt9", length = 4)
    private String twamt9;
    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;

    /**
     * Leaves every field null. A public no-argument constructor also lets reflection-based tools
     * create instances.
     */
    public Invtax() {
    }

    /**
     * Sets only recKey, leaving every other field null, including mainRecKey and masRecKey.
     */
    public Invtax(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger newVal) {
        mainRecKey = newVal;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger newVal) {
        masRecKey = newVal;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal newVal) {
        recKey = newVal;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String newVal) {
        accId = newVal;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String newVal) {
        accName = newVal;
    }

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String newVal) {
        taxRef = newVal;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    public void setTaxSign(Character newVal) {
        taxSign = newVal;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String newVal) {
        taxId = newVal;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal newVal) {
        taxRate = newVal;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it with setTime
     * also changes this record's refDate.
     */
    public Date getRefDate() {
        return refDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here too.
     */
    public void setRefDate(Date newVal) {
        refDate = newVal;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String newVal) {
        taxInvNo = newVal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newVal) {
        description = newVal;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String newVal) {
        currId = newVal;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal newVal) {
        currRate = newVal;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal newVal) {
        currAmt = newVal;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal newVal) {
        amt = newVal;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal newVal) {
        srcCurrAmt = newVal;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal newVal) {
        srcAmt = newVal;
    }

    public String getTaxRef1() {
        return taxRef1;
    }

    public void setTaxRef1(String newVal) {
        taxRef1 = newVal;
    }

    public String getTaxRef2() {
        return taxRef2;
    }

    public void setTaxRef2(String newVal) {
        taxRef2 = newVal;
    }

    public String getTaxRef3() {
        return taxRef3;
    }

    public void setTaxRef3(String newVal) {
        taxRef3 = newVal;
    }

    public String getTaxRef4() {
        return taxRef4;
    }

    public void setTaxRef4(String newVal) {
        taxRef4 = newVal;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character newVal) {
        printFlg = newVal;
    }

    public String getQrRandom() {
        return qrRandom;
    }

    /**
     * No length check is made, so a qrRandom longer than the declared 4 characters is stored as
     * given.
     */
    public void setQrRandom(String newVal) {
        this.qrRandom = newVal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    /**
     * oinvRecKey is a BigInteger like mainRecKey, not a BigDecimal like recKey.
     */
    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    public String getTwyear() {
        return twyear;
    }

    public void setTwyear(String twyear) {
        this.twyear = twyear;
    }

    public String getTwmth() {
        return twmth;
    }

    public void setTwmth(String twmth) {
        this.twmth = twmth;
    }

    public String getTwday() {
        return twday;
    }

    public void setTwday(String twday) {
        this.twday = twday;
    }

    public String getTwinvChksum() {
        return twinvChksum;
    }

    public void setTwinvChksum(String twinvChksum) {
        this.twinvChksum = twinvChksum;
    }

    public String getTwtaxyes() {
        return twtaxyes;
    }

    public void setTwtaxyes(String twtaxyes) {
        this.twtaxyes = twtaxyes;
    }

    public String getTwtaxno() {
        return twtaxno;
    }

    public void setTwtaxno(String twtaxno) {
        this.twtaxno = twtaxno;
    }

    public String getTwtaxfree() {
        return twtaxfree;
    }

    public void setTwtaxfree(String twtaxfree) {
        this.twtaxfree = twtaxfree;
    }

    public String getTwamt8() {
        return twamt8;
    }

    public void setTwamt8(String twamt8) {
        this.twamt8 = twamt8;
    }

    public String getTwamt7() {
        return twamt7;
    }

    public void setTwamt7(String twamt7) {
        this.twamt7 = twamt7;
    }

    public String getTwamt6() {
        return twamt6;
    }

    public void setTwamt6(String twamt6) {
        this.twamt6 = twamt6;
    }

    public String getTwamt5() {
        return twamt5;
    }

    public void setTwamt5(String twamt5) {
        this.twamt5 = twamt5;
    }

    public String getTwamt4() {
        return twamt4;
    }

    public void setTwamt4(String twamt4) {
        this.twamt4 = twamt4;
    }

    public String getTwamt3() {
        return twamt3;
    }

    public void setTwamt3(String twamt3) {
        this.twamt3 = twamt3;
    }

    public String getTwamt2() {
        return twamt2;
    }

    public void setTwamt2(String twamt2) {
        this.twamt2 = twamt2;
    }

    public String getTwamt1() {
        return twamt1;
    }

    public void setTwamt1(String twamt1) {
        this.twamt1 = twamt1;
    }

    public String getTwamt9() {
        return twamt9;
    }

    public void setTwamt9(String twamt9) {
        this.twamt9 = twamt9;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    /**
     * Stores null or any scale as given; nothing recomputes the other amounts from it.
     */
    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }
}
