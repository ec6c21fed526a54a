/*
 * Carries one record of account, currency, tax and amount values, together with creation and
 * update columns, as independent nullable fields behind plain accessors. No field is computed from
 * another: the total, source and converted amounts are stored exactly as callers or the mapper
 * supply them. Dates are held by reference, and the flag-like columns are Character wrappers that
 * can be null. The class defines no equals or hashCode, so instances compare by identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RNCTAX.
 */
@Table(name = "RNCTAX")
public class Rnctax implements Serializable {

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
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * The two total amounts are separate stored values, and neither is calculated here from
     * CURR_RATE or from the line amounts.
     */
    @Column(name = "CURR_TOTAL_AMT")
    private BigDecimal currTotalAmt;
    @Column(name = "HOME_TOTAL_AMT")
    private BigDecimal homeTotalAmt;
    /**
     * A BigInteger link key like mainRecKey and masRecKey. Compare it with a BigDecimal key only
     * after converting one side.
     */
    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;
    /**
     * A nullable Character; unboxing a null result to char throws NullPointerException, so check
     * it for null first.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    /**
     * Declared 4 characters long, but the setter accepts a String of any length unchanged.
     */
    @Column(name = "QR_RANDOM", length = 4)
    private String qrRandom;
    /**
     * A mutable Date returned by reference, so a caller that modifies the returned object also
     * modifies this entity.
     */
    @Column(name = "REF_DATE")
    private Date refDate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * A nullable Character. The class attaches no meaning to its values and does not apply it to
     * any amount.
     */
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    /**
     * AMT, CURR_AMT, CURR_SRC_AMT, SRC_CURR_AMT and SRC_AMT are five independent BigDecimal
     * columns, and none of them is kept in step with another by this class.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;
    /**
     * SRC_CURR_AMT and CURR_SRC_AMT are distinct columns with nearly identical names and the same
     * type, so swapping their accessors compiles without complaint and silently stores values in
     * the wrong column.
     */
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Declared up to 128 characters; as with the other String columns, only the annotation states
     * the limit.
     */
    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;
    @Column(name = "TAX_REF", length = 32)
    private String taxRef;
    /**
     * TAX_REF1 to TAX_REF4 allow 64 characters each, while TAX_REF above allows 32.
     */
    @Column(name = "TAX_REF1", length = 64)
    private String taxRef1;
    @Column(name = "TAX_REF2", length = 64)
    private String taxRef2;
    @Column(name = "TAX_REF3", length = 64)
    private String taxRef3;
    @Column(name = "TAX_REF4", length = 64)
    private String taxRef4;

    public Rnctax() {
    }

    /**
     * Presets only the row key; every amount, date and code stays null.
     */
    public Rnctax(BigDecimal recKey) {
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

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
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

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
        this.srcCurrAmt = srcCurrAmt;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Like setCreateDate, this stores the passed reference as is and never sets the current time
     * on its own.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String taxRef) {
        this.taxRef = taxRef;
    }

    public String getTaxRef1() {
        return taxRef1;
    }

    public void setTaxRef1(String taxRef1) {
        this.taxRef1 = taxRef1;
    }

    public String getTaxRef2() {
        return taxRef2;
    }

    public void setTaxRef2(String taxRef2) {
        this.taxRef2 = taxRef2;
    }

    public String getTaxRef3() {
        return taxRef3;
    }

    public void setTaxRef3(String taxRef3) {
        this.taxRef3 = taxRef3;
    }

    public String getTaxRef4() {
        return taxRef4;
    }

    /**
     * Stores any String unchanged; nothing enforces the declared 64-character limit.
     */
    public void setTaxRef4(String taxRef4) {
        this.taxRef4 = taxRef4;
    }
}
