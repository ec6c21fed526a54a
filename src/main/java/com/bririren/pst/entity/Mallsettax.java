/*
 * Holds one row of the MALLSETTAX table as a mutable bean. Each private field is bound to a column
 * through a field-level @Column, and the public getters and setters only read and write those
 * fields. No method validates, converts or derives anything, so every value, including null, is
 * stored exactly as a caller or a mapping layer hands it over. Key columns use two numeric types,
 * amounts and rates use BigDecimal, and the short text columns carry length limits that only the
 * annotations declare.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLSETTAX.
 */
@Table(name = "MALLSETTAX")
public class Mallsettax implements Serializable {

    /**
     * The row key is a BigDecimal while the other key references here are BigInteger. Comparing
     * recKey with mainRecKey, masRecKey or oinvRecKey therefore needs a conversion first, such as
     * recKey.toBigInteger() or new BigDecimal(bigInteger), because a BigDecimal never equals a
     * BigInteger under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * Amounts are BigDecimal, whose equals also compares scale. new BigDecimal("5").equals(new
     * BigDecimal("5.00")) is false while compareTo returns 0, so use compareTo when checking
     * whether two amounts or rates hold the same value.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;
    /**
     * Boxed Character, so an unset flag is null. Unboxing it to a char, for example in a switch or
     * in a comparison with a char literal, throws NullPointerException.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "QR_RANDOM", length = 4)
    private String qrRandom;
    /**
     * Date is mutable and the getter hands out this same instance, so changing the returned Date
     * also changes the stored reference date.
     */
    @Column(name = "REF_DATE")
    private Date refDate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * The rate and the amount fields are independent: no method derives amt, currAmt or srcAmt
     * from taxRate, so changing one leaves the others as they were.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    /**
     * The nine twamt fields and the other tw-prefixed fields below are declared four characters
     * long. The length attribute only describes the column, and the setters accept a string of any
     * length, so the limit of four applies only where the database itself enforces it.
     */
    @Column(name = "TWAMT1", length = 4)
    private String twamt1;
    @Column(name = "TWAMT2", length = 4)
    private String twamt2;
    @Column(name = "TWAMT3", length = 4)
    private String twamt3;
    @Column(name = "TWAMT4", length = 4)
    private String twamt4;
    @Column(name = "TWAMT5", length = 4)
    private String twamt5;
    @Column(name = "TWAMT6", length = 4)
    private String twamt6;
    @Column(name = "TWAMT7", length = 4)
    private String twamt7;
    @Column(name = "TWAMT8", length = 4)
    private String twamt8;
    @Column(name = "TWAMT9", length = 4)
    private String twamt9;
    @Column(name = "TWDAY", length = 4)
    private String twday;
    @Column(name = "TWINV_CHKSUM", length = 4)
    private String twinvChksum;
    @Column(name = "TWMTH", length = 4)
    private String twmth;
    @Column(name = "TWTAXFREE", length = 4)
    private String twtaxfree;
    @Column(name = "TWTAXNO", length = 4)
    private String twtaxno;
    @Column(name = "TWTAXYES", length = 4)
    private String twtaxyes;
    @Column(name = "TWYEAR", length = 4)
    private String twyear;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * The rate sits beside amt, currAmt and currId, but nothing in this class links them. Any
     * conversion between the amounts must be done by the caller and kept consistent by the caller.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * Leaves every field null, including recKey.
     */
    public Mallsettax() {
    }

    /**
     * Sets only the key; every other field stays null until its setter runs.
     */
    public Mallsettax(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getQrRandom() {
        return qrRandom;
    }

    public void setQrRandom(String qrRandom) {
        this.qrRandom = qrRandom;
    }

    public Date getRefDate() {
        return refDate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes the caller makes to that object
     * show up in this row.
     */
    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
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

    public String getTwamt1() {
        return twamt1;
    }

    public void setTwamt1(String twamt1) {
        this.twamt1 = twamt1;
    }

    public String getTwamt2() {
        return twamt2;
    }

    public void setTwamt2(String twamt2) {
        this.twamt2 = twamt2;
    }

    public String getTwamt3() {
        return twamt3;
    }

    public void setTwamt3(String twamt3) {
        this.twamt3 = twamt3;
    }

    public String getTwamt4() {
        return twamt4;
    }

    public void setTwamt4(String twamt4) {
        this.twamt4 = twamt4;
    }

    public String getTwamt5() {
        return twamt5;
    }

    public void setTwamt5(String twamt5) {
        this.twamt5 = twamt5;
    }

    public String getTwamt6() {
        return twamt6;
    }

    public void setTwamt6(String twamt6) {
        this.twamt6 = twamt6;
    }

    public String getTwamt7() {
        return twamt7;
    }

    public void setTwamt7(String twamt7) {
        this.twamt7 = twamt7;
    }

    public String getTwamt8() {
        return twamt8;
    }

    public void setTwamt8(String twamt8) {
        this.twamt8 = twamt8;
    }

    public String getTwamt9() {
        return twamt9;
    }

    public void setTwamt9(String twamt9) {
        this.twamt9 = twamt9;
    }

    public String getTwday() {
        return twday;
    }

    public void setTwday(String twday) {
        this.twday = twday;
    }

    /**
     * No method here computes or verifies this value; it is whatever string was last set.
     */
    public String getTwinvChksum() {
        return twinvChksum;
    }

    public void setTwinvChksum(String twinvChksum) {
        this.twinvChksum = twinvChksum;
    }

    public String getTwmth() {
        return twmth;
    }

    public void setTwmth(String twmth) {
        this.twmth = twmth;
    }

    public String getTwtaxfree() {
        return twtaxfree;
    }

    public void setTwtaxfree(String twtaxfree) {
        this.twtaxfree = twtaxfree;
    }

    public String getTwtaxno() {
        return twtaxno;
    }

    public void setTwtaxno(String twtaxno) {
        this.twtaxno = twtaxno;
    }

    public String getTwtaxyes() {
        return twtaxyes;
    }

    public void setTwtaxyes(String twtaxyes) {
        this.twtaxyes = twtaxyes;
    }

    public String getTwyear() {
        return twyear;
    }

    public void setTwyear(String twyear) {
        this.twyear = twyear;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getAccName() {
        return accName;
    }

    /**
     * The account name is kept in its own column beside accId. Setting one never updates the
     * other, so callers that change the account must set both.
     */
    public void setAccName(String accName) {
        this.accName = accName;
    }
}
