/*
 * Holds the values of one row, each field bound by @Column to its column: a key, several
 * BigDecimal amounts, a line number, BigInteger keys, source fields and create and last-update
 * user and date. Every accessor only stores or returns its field, so the class computes nothing.
 * Any relation among the amounts, such as net plus tax against the total with tax, holds only if
 * callers set them consistently. No setter checks for null, sign or scale.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Ecrevline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The amounts are BigDecimal, and its equals also compares scale: 10.0 and 10.00 are unequal
     * by equals, yet compareTo returns 0, so compare these values with compareTo.
     */
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;

    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;

    /**
     * Nothing here derives this from lineTotalNet and lineTax; with a net of 100.00 and a tax of
     * 5.00 it stays whatever was last set, not 105.00, until a caller sets it.
     */
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;

    @Column(name = "TOTAL_CHARGEBACK_AMT")
    private BigDecimal totalChargebackAmt;

    @Column(name = "TOTAL_RELEASE_AMT")
    private BigDecimal totalReleaseAmt;

    @Column(name = "TOTAL_SALES_AMT")
    private BigDecimal totalSalesAmt;
    /**
     * A BigDecimal rather than an integer type, so a value like 1.5 is accepted, and ordering
     * lines needs compareTo instead of int arithmetic.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * These keys are BigInteger while recKey is BigDecimal; relating them needs a conversion such
     * as recKey.toBigInteger(), which keeps 42 as 42 but truncates 42.7 to 42.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * Another BigInteger key, kept apart from srcCode and srcLocId; the setters do not tie the
     * three together, so each must be set on its own.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * The length of 8 is column metadata for the mapping layer; setSrcLocId stores a longer string
     * unchanged.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    public Ecrevline() {
    }

    public Ecrevline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
    }

    public BigDecimal getTotalChargebackAmt() {
        return totalChargebackAmt;
    }

    public void setTotalChargebackAmt(BigDecimal totalChargebackAmt) {
        this.totalChargebackAmt = totalChargebackAmt;
    }

    public BigDecimal getTotalReleaseAmt() {
        return totalReleaseAmt;
    }

    public void setTotalReleaseAmt(BigDecimal totalReleaseAmt) {
        this.totalReleaseAmt = totalReleaseAmt;
    }

    public BigDecimal getTotalSalesAmt() {
        return totalSalesAmt;
    }

    public void setTotalSalesAmt(BigDecimal totalSalesAmt) {
        this.totalSalesAmt = totalSalesAmt;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
