/*
 * Holds one POS_DAY_CLOSE_MAS row. It carries recKey, orgId, locId, docId, docDate and masNo, a
 * status and several dates, the create and last-update user ids, and a long run of totals, counts
 * and tax figures. Every accessor stores or returns its field unchanged. No total is summed, no
 * date is stamped and no status is checked here, so all of that falls to the code that fills the
 * row before it is written. Wrapper types are used throughout, so a column never set reads back as
 * null rather than zero.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_DAY_CLOSE_MAS.
 */
@Table(name = "POS_DAY_CLOSE_MAS")
public class PosDayCloseMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * orgId and locId share an 8-character limit that the setters do not enforce. A longer value
     * is refused, if at all, only by the database.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A Character, so it holds exactly one char or null. No set of allowed values is checked, and
     * unboxing a null into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Independent of docDate and createDate. No setter keeps the three in order, so a closeDate
     * earlier than docDate is stored as given.
     */
    @Column(name = "CLOSE_DATE")
    private Date closeDate;
    /**
     * Not filled automatically; a new row keeps createDate null until setCreateDate is called.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * An Integer with no range check. Assigning a null getDaycloseSeqNo() to an int throws
     * NullPointerException, so test for null first.
     */
    @Column(name = "DAYCLOSE_SEQ_NO")
    private Integer daycloseSeqNo;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * As with the other Integer counts, null here is distinct from 0. Summing guestNo over rows in
     * a plain int loop fails on the first row where it was never set.
     */
    @Column(name = "GUEST_NO")
    private Integer guestNo;
    /**
     * Stored as given, not counted from any other rows; after setLineCount(3) it stays 3 whatever
     * rows exist elsewhere.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    /**
     * BigDecimal, so equals treats 12 and 12.00 as different values. Use compareTo to test whether
     * two masNo values are the same number.
     */
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    /**
     * Not derived from totalSales, totalReturn or any other total. Each of those setters leaves
     * netSales unchanged.
     */
    @Column(name = "NET_SALES")
    private BigDecimal netSales;
    /**
     * A String of up to 256 characters rather than a number, so values sort as text and "10" comes
     * before "9".
     */
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * Amount and quantity pairs, such as this one with totalChargeQty or totalDeposit with
     * totalDepositQty, are set separately and never checked against each other.
     */
    @Column(name = "TOTAL_CHARGE_AMT")
    private BigDecimal totalChargeAmt;
    @Column(name = "TOTAL_CHARGE_QTY")
    private BigDecimal totalChargeQty;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    @Column(name = "TOTAL_DEPOSIT_QTY")
    private BigDecimal totalDepositQty;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_RECEIPT")
    private BigDecimal totalReceipt;
    @Column(name = "TOTAL_RECEIVE")
    private BigDecimal totalReceive;
    @Column(name = "TOTAL_REFDOC_DEPOSIT")
    private BigDecimal totalRefdocDeposit;
    @Column(name = "TOTAL_REFDOC_DEPOSIT_TAX")
    private BigDecimal totalRefdocDepositTax;
    @Column(name = "TOTAL_REFUND")
    private BigDecimal totalRefund;
    @Column(name = "TOTAL_RETURN")
    private BigDecimal totalReturn;
    /**
     * The ex-tax, tax and taxable totals, including the Cr forms, are all stored independently. No
     * method adds or splits them, so they agree only if the caller sets them to agree.
     */
    @Column(name = "TOTAL_RETURN_EX_TAX")
    private BigDecimal totalReturnExTax;
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    @Column(name = "TOTAL_SALES_EX_TAX")
    private BigDecimal totalSalesExTax;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_TAXABLE")
    private BigDecimal totalTaxable;
    @Column(name = "TOTAL_TAXABLE_CR")
    private BigDecimal totalTaxableCr;
    @Column(name = "TOTAL_TAX_CR")
    private BigDecimal totalTaxCr;
    /**
     * An Integer like daycloseSeqNo; neither value is incremented by this class.
     */
    @Column(name = "TRIAL_NO")
    private Integer trialNo;
    /**
     * BigInteger, while recKey is BigDecimal. Comparing this with another row's recKey therefore
     * needs new BigDecimal(vouRecKey) and compareTo.
     */
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "WEATHER", length = 256)
    private String weather;
    /**
     * Not touched by any other setter. Changing a total leaves lastupdate and lastupdateUserId as
     * they were until they are set too.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null, including every total, so the BigDecimal totals read back as null,
     * not zero.
     */
    public PosDayCloseMas() {
    }

    /**
     * Sets only recKey, so every other column, dates and totals included, is still null
     * afterwards.
     */
    public PosDayCloseMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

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

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the given Date object itself, not a copy. A caller that keeps and later changes that
     * object also changes this row's createDate.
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

    public Integer getDaycloseSeqNo() {
        return daycloseSeqNo;
    }

    public void setDaycloseSeqNo(Integer daycloseSeqNo) {
        this.daycloseSeqNo = daycloseSeqNo;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Integer getGuestNo() {
        return guestNo;
    }

    public void setGuestNo(Integer guestNo) {
        this.guestNo = guestNo;
    }

    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public BigDecimal getNetSales() {
        return netSales;
    }

    public void setNetSales(BigDecimal netSales) {
        this.netSales = netSales;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getTotalChargeAmt() {
        return totalChargeAmt;
    }

    public void setTotalChargeAmt(BigDecimal totalChargeAmt) {
        this.totalChargeAmt = totalChargeAmt;
    }

    public BigDecimal getTotalChargeQty() {
        return totalChargeQty;
    }

    public void setTotalChargeQty(BigDecimal totalChargeQty) {
        this.totalChargeQty = totalChargeQty;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalDepositQty() {
        return totalDepositQty;
    }

    public void setTotalDepositQty(BigDecimal totalDepositQty) {
        this.totalDepositQty = totalDepositQty;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalReceipt() {
        return totalReceipt;
    }

    public void setTotalReceipt(BigDecimal totalReceipt) {
        this.totalReceipt = totalReceipt;
    }

    public BigDecimal getTotalReceive() {
        return totalReceive;
    }

    public void setTotalReceive(BigDecimal totalReceive) {
        this.totalReceive = totalReceive;
    }

    public BigDecimal getTotalRefdocDeposit() {
        return totalRefdocDeposit;
    }

    public void setTotalRefdocDeposit(BigDecimal totalRefdocDeposit) {
        this.totalRefdocDeposit = totalRefdocDeposit;
    }

    public BigDecimal getTotalRefdocDepositTax() {
        return totalRefdocDepositTax;
    }

    public void setTotalRefdocDepositTax(BigDecimal totalRefdocDepositTax) {
        this.totalRefdocDepositTax = totalRefdocDepositTax;
    }

    public BigDecimal getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(BigDecimal totalRefund) {
        this.totalRefund = totalRefund;
    }

    public BigDecimal getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(BigDecimal totalReturn) {
        this.totalReturn = totalReturn;
    }

    public BigDecimal getTotalReturnExTax() {
        return totalReturnExTax;
    }

    public void setTotalReturnExTax(BigDecimal totalReturnExTax) {
        this.totalReturnExTax = totalReturnExTax;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public BigDecimal getTotalSalesExTax() {
        return totalSalesExTax;
    }

    public void setTotalSalesExTax(BigDecimal totalSalesExTax) {
        this.totalSalesExTax = totalSalesExTax;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getTotalTaxable() {
        return totalTaxable;
    }

    public void setTotalTaxable(BigDecimal totalTaxable) {
        this.totalTaxable = totalTaxable;
    }

    public BigDecimal getTotalTaxableCr() {
        return totalTaxableCr;
    }

    public void setTotalTaxableCr(BigDecimal totalTaxableCr) {
        this.totalTaxableCr = totalTaxableCr;
    }

    public BigDecimal getTotalTaxCr() {
        return totalTaxCr;
    }

    public void setTotalTaxCr(BigDecimal totalTaxCr) {
        this.totalTaxCr = totalTaxCr;
    }

    public Integer getTrialNo() {
        return trialNo;
    }

    public void setTrialNo(Integer trialNo) {
        this.trialNo = trialNo;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
