/*
 * Holds one row of mapped columns as a serializable bean: the common record fields, several
 * BigDecimal amount and value fields, identifiers and two dates, each with a plain getter and
 * setter. The class does no arithmetic between the amounts. Whatever relation ties them is kept by
 * the code that fills the bean, and unset fields stay null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqppcard implements Serializable {

    /**
     * Stays 1L across compatible field changes, so serialized instances of an earlier shape still
     * load, with missing fields left null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * CALC_PP_AMT, PAY_AMT, PP_AMT, PP_VAL, REDUCE_AMT and TOPUP_AMT are stored separately and
     * never recomputed here, so updating one amount leaves the others unchanged.
     */
    @Column(name = "CALC_PP_AMT")
    private BigDecimal calcPpAmt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;
    @Column(name = "PP_AMT")
    private BigDecimal ppAmt;
    /**
     * Boxed Character, so an unset type reads back as null rather than a default code.
     */
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "PP_VAL")
    private BigDecimal ppVal;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    @Column(name = "REDUCE_AMT")
    private BigDecimal reduceAmt;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "TOPUP_AMT")
    private BigDecimal topupAmt;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VALID_DATE")
    private Date validDate;

    /**
     * Leaves every field null so a mapper can build the bean first and fill it through the
     * setters.
     */
    public Enqppcard() {
    }

    /**
     * Returns the key exactly as stored, with its original scale; BigDecimal is immutable, so
     * handing out the reference cannot change it.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date object, not a copy, so a caller that changes it changes this bean
     * too.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getCalcPpAmt() {
        return calcPpAmt;
    }

    public void setCalcPpAmt(BigDecimal calcPpAmt) {
        this.calcPpAmt = calcPpAmt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public BigDecimal getPpAmt() {
        return ppAmt;
    }

    public void setPpAmt(BigDecimal ppAmt) {
        this.ppAmt = ppAmt;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public BigDecimal getPpVal() {
        return ppVal;
    }

    public void setPpVal(BigDecimal ppVal) {
        this.ppVal = ppVal;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public BigDecimal getReduceAmt() {
        return reduceAmt;
    }

    public void setReduceAmt(BigDecimal reduceAmt) {
        this.reduceAmt = reduceAmt;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigDecimal getTopupAmt() {
        return topupAmt;
    }

    public void setTopupAmt(BigDecimal topupAmt) {
        this.topupAmt = topupAmt;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public Date getValidDate() {
        return validDate;
    }

    /**
     * Stores the Date reference as passed, the same way setDocDate does; a null clears it.
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
