/*
 * Holds one MALLSETLINE row as a mutable bean. The fields cover the line's keys (mainRecKey,
 * masRecKey) and its number, several single-character flags (lineType, lineSign, mallFlg,
 * payType), an account, an amount, a bill date, the mall expense and mall group ids with their
 * names, and three numeric figures (mallRate, revAmt, revRate). Every value is stored and returned
 * exactly as given. No figure is computed from another and no flag is applied to an amount, so any
 * such relation must be kept by the code that fills the line.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLSETLINE.
 */
@Table(name = "MALLSETLINE")
public class Mallsetline implements Serializable {

    /**
     * recKey is a BigDecimal while the link keys are BigInteger; compare them after converting one
     * side.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A BigDecimal line number; 1 and 1.00 compare equal with compareTo but not with equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * The single-character fields are boxed Characters that can be null. Unboxing one of them with
     * == against a char literal then throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * Returned exactly as set: getAmt gives the same value whatever lineSign holds.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    /**
     * A java.util.Date shared by reference through its getter and setter.
     */
    @Column(name = "BILL_DATE")
    private Date billDate;
    @Column(name = "LINE_SIGN")
    private Character lineSign;
    @Column(name = "MALLEXP_ID", length = 64)
    private String mallexpId;
    /**
     * mallexpName allows 256 characters and mallgrpName 256, while the NAME columns in Mallexpmas
     * and Mallgrp allow 512.
     */
    @Column(name = "MALLEXP_NAME", length = 256)
    private String mallexpName;
    @Column(name = "MALL_FLG")
    private Character mallFlg;
    @Column(name = "MALLGRP_ID", length = 64)
    private String mallgrpId;
    @Column(name = "MALLGRP_NAME", length = 256)
    private String mallgrpName;
    /**
     * mallRate, revAmt and revRate are independent. Setting revRate to 0.15 on an amt of 100.00
     * leaves revAmt unchanged; the product, 15.0000 with scale 4, is never stored by this class.
     */
    @Column(name = "MALL_RATE")
    private BigDecimal mallRate;
    @Column(name = "PAY_TYPE")
    private Character payType;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "REV_AMT")
    private BigDecimal revAmt;
    @Column(name = "REV_RATE")
    private BigDecimal revRate;

    /**
     * Leaves every field null, including amt and the flags.
     */
    public Mallsetline() {
    }

    public Mallsetline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * May return null on a line whose amount was never set.
     */
    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Character getLineSign() {
        return lineSign;
    }

    public void setLineSign(Character lineSign) {
        this.lineSign = lineSign;
    }

    public String getMallexpId() {
        return mallexpId;
    }

    public void setMallexpId(String mallexpId) {
        this.mallexpId = mallexpId;
    }

    public String getMallexpName() {
        return mallexpName;
    }

    public void setMallexpName(String mallexpName) {
        this.mallexpName = mallexpName;
    }

    public Character getMallFlg() {
        return mallFlg;
    }

    public void setMallFlg(Character mallFlg) {
        this.mallFlg = mallFlg;
    }

    public String getMallgrpId() {
        return mallgrpId;
    }

    public void setMallgrpId(String mallgrpId) {
        this.mallgrpId = mallgrpId;
    }

    public String getMallgrpName() {
        return mallgrpName;
    }

    public void setMallgrpName(String mallgrpName) {
        this.mallgrpName = mallgrpName;
    }

    public BigDecimal getMallRate() {
        return mallRate;
    }

    public void setMallRate(BigDecimal mallRate) {
        this.mallRate = mallRate;
    }

    public Character getPayType() {
        return payType;
    }

    public void setPayType(Character payType) {
        this.payType = payType;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public BigDecimal getRevAmt() {
        return revAmt;
    }

    public void setRevAmt(BigDecimal revAmt) {
        this.revAmt = revAmt;
    }

    public BigDecimal getRevRate() {
        return revRate;
    }

    public void setRevRate(BigDecimal revRate) {
        this.revRate = revRate;
    }
}
