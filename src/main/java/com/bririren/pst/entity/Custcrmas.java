/*
 * Holds one row of column values as a serializable bean. It has id columns, date columns, LAST_
 * columns for quotation, SO and payment, YTD_ amounts, counts and rates, and audit columns, each
 * mapped by @Column. Getters and setters store and return values without checks, conversion or
 * arithmetic, and no field is computed from another. Averages, rates and balances therefore hold
 * whatever the caller stored, and setting one field never updates a related one.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Equality is Object identity, so two instances with the same recKey or custId are not equal under
 * equals.
 */
public class Custcrmas implements Serializable {

    /**
     * With this fixed UID, adding a field leaves older serialized forms readable, with the new
     * field null. Changing a field's type makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * AR is held as text of up to 256 characters, and the class never parses it into a number.
     */
    @Column(name = "AR", length = 256)
    private String ar;

    /**
     * AVG_PAYMENT_DAY, DAYS_NOORDER and DAYS_NOQUOT are BigDecimal, so they can carry fractions:
     * intValue() on 2.5 gives 2, while intValueExact() throws ArithmeticException.
     */
    @Column(name = "AVG_PAYMENT_DAY")
    private BigDecimal avgPaymentDay;

    /**
     * CR_LIMIT_BAL is a BigDecimal, while CREDIT_LIMIT and CREDIT_LIMIT_CONT are 256-character
     * strings. The class neither converts between them nor checks that they agree.
     */
    @Column(name = "CR_LIMIT_BAL")
    private BigDecimal crLimitBal;

    @Column(name = "CREDIT_LIMIT", length = 256)
    private String creditLimit;

    @Column(name = "CREDIT_LIMIT_CONT", length = 256)
    private String creditLimitCont;

    /**
     * CUST_ID allows 16 characters, as in CustStatement and CustStatementSum, but nothing here
     * looks up or checks rows with the same id.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DAYS_NOORDER")
    private BigDecimal daysNoorder;

    @Column(name = "DAYS_NOQUOT")
    private BigDecimal daysNoquot;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * EMP_ID allows 32 characters while EMP_ID2 allows 256, so a value that fits empId2 may exceed
     * empId's declared length. Neither setter checks.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "EMP_ID2", length = 256)
    private String empId2;

    /**
     * LAST_PAYMENT is text, and its date lives in the separate lastPaymentDate field. The two
     * setters run independently, so they can disagree.
     */
    @Column(name = "LAST_PAYMENT", length = 256)
    private String lastPayment;

    @Column(name = "LAST_PAYMENT_DATE")
    private Date lastPaymentDate;

    /**
     * The LAST_QUOT columns split into text, amount, date and quantity, and the LAST_SO columns
     * into amount, date and quantity. Each setter touches only its own field, so updating a group
     * means calling every setter in it.
     */
    @Column(name = "LAST_QUOT", length = 256)
    private String lastQuot;

    @Column(name = "LAST_QUOT_AMT")
    private BigDecimal lastQuotAmt;

    @Column(name = "LAST_QUOT_DATE")
    private Date lastQuotDate;

    @Column(name = "LAST_QUOT_QTY")
    private BigDecimal lastQuotQty;

    @Column(name = "LAST_SO_AMT")
    private BigDecimal lastSoAmt;

    @Column(name = "LAST_SO_DATE")
    private Date lastSoDate;

    @Column(name = "LAST_SO_QTY")
    private BigDecimal lastSoQty;

    /**
     * MAX_OVERDUE and TERM_GRACE_PERIOD are BigDecimal and may be null when never set.
     */
    @Column(name = "MAX_OVERDUE")
    private BigDecimal maxOverdue;

    /**
     * NEW_TERM_ID and TERM_ID are separate 32-character fields, so setting newTermId leaves termId
     * unchanged.
     */
    @Column(name = "NEW_TERM_ID", length = 32)
    private String newTermId;

    /**
     * The OUTSTANDING_ columns are 256-character text, not amounts, and no method here parses or
     * totals them.
     */
    @Column(name = "OUTSTANDING_DO", length = 256)
    private String outstandingDo;

    @Column(name = "OUTSTANDING_DP", length = 256)
    private String outstandingDp;

    @Column(name = "OUTSTANDING_RNC", length = 256)
    private String outstandingRnc;

    @Column(name = "OUTSTANDING_SO", length = 256)
    private String outstandingSo;

    @Column(name = "TERM_GRACE_PERIOD")
    private BigDecimal termGracePeriod;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * The YTD_ fields are stored, not derived. For example, setting ytdSoAmt to 1000 and ytdSoNum
     * to 4 leaves ytdAvgOrderAmt unchanged, because no method divides one by the other.
     */
    @Column(name = "YTD_AMT_HIT_RATE")
    private BigDecimal ytdAmtHitRate;

    @Column(name = "YTD_AVG_ORDER_AMT")
    private BigDecimal ytdAvgOrderAmt;

    @Column(name = "YTD_AVG_ORDER_QTY")
    private BigDecimal ytdAvgOrderQty;

    @Column(name = "YTD_NUM_HIT_RATE")
    private BigDecimal ytdNumHitRate;

    @Column(name = "YTD_QUOT_AMT")
    private BigDecimal ytdQuotAmt;

    @Column(name = "YTD_QUOT_NUM")
    private BigDecimal ytdQuotNum;

    /**
     * Compare YTD_QUOTA, YTD_RATE and the other BigDecimal fields with compareTo, since new
     * BigDecimal("0.5").equals(new BigDecimal("0.50")) is false.
     */
    @Column(name = "YTD_QUOTA")
    private BigDecimal ytdQuota;

    @Column(name = "YTD_RATE")
    private BigDecimal ytdRate;

    @Column(name = "YTD_RNC_AMT")
    private BigDecimal ytdRncAmt;

    @Column(name = "YTD_RNC_NUM")
    private BigDecimal ytdRncNum;

    @Column(name = "YTD_SALES")
    private BigDecimal ytdSales;

    @Column(name = "YTD_SO_AMT")
    private BigDecimal ytdSoAmt;

    @Column(name = "YTD_SO_NUM")
    private BigDecimal ytdSoNum;
    /**
     * DOC_ID allows 64 characters, twice the 32 of the other id columns here.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Boxed Character, so an unset status is null, and unboxing it into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null, amounts included, so adding to ytdSales before it is set throws
     * NullPointerException.
     */
    public Custcrmas() {
    }

    /**
     * Sets only recKey; custId, the amounts and the audit fields stay null.
     */
    public Custcrmas(BigDecimal recKey) {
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

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public BigDecimal getAvgPaymentDay() {
        return avgPaymentDay;
    }

    public void setAvgPaymentDay(BigDecimal avgPaymentDay) {
        this.avgPaymentDay = avgPaymentDay;
    }

    /**
     * Returns the stored amount, or null when never set; it does not read or compare the
     * creditLimit text.
     */
    public BigDecimal getCrLimitBal() {
        return crLimitBal;
    }

    public void setCrLimitBal(BigDecimal crLimitBal) {
        this.crLimitBal = crLimitBal;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCreditLimitCont() {
        return creditLimitCont;
    }

    public void setCreditLimitCont(String creditLimitCont) {
        this.creditLimitCont = creditLimitCont;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigDecimal getDaysNoorder() {
        return daysNoorder;
    }

    public void setDaysNoorder(BigDecimal daysNoorder) {
        this.daysNoorder = daysNoorder;
    }

    public BigDecimal getDaysNoquot() {
        return daysNoquot;
    }

    public void setDaysNoquot(BigDecimal daysNoquot) {
        this.daysNoquot = daysNoquot;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getLastPayment() {
        return lastPayment;
    }

    public void setLastPayment(String lastPayment) {
        this.lastPayment = lastPayment;
    }

    /**
     * Returns the stored Date instance, so changing it through setTime also changes this object.
     */
    public Date getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(Date lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public String getLastQuot() {
        return lastQuot;
    }

    public void setLastQuot(String lastQuot) {
        this.lastQuot = lastQuot;
    }

    public BigDecimal getLastQuotAmt() {
        return lastQuotAmt;
    }

    public void setLastQuotAmt(BigDecimal lastQuotAmt) {
        this.lastQuotAmt = lastQuotAmt;
    }

    public Date getLastQuotDate() {
        return lastQuotDate;
    }

    public void setLastQuotDate(Date lastQuotDate) {
        this.lastQuotDate = lastQuotDate;
    }

    public BigDecimal getLastQuotQty() {
        return lastQuotQty;
    }

    public void setLastQuotQty(BigDecimal lastQuotQty) {
        this.lastQuotQty = lastQuotQty;
    }

    public BigDecimal getLastSoAmt() {
        return lastSoAmt;
    }

    public void setLastSoAmt(BigDecimal lastSoAmt) {
        this.lastSoAmt = lastSoAmt;
    }

    public Date getLastSoDate() {
        return lastSoDate;
    }

    public void setLastSoDate(Date lastSoDate) {
        this.lastSoDate = lastSoDate;
    }

    public BigDecimal getLastSoQty() {
        return lastSoQty;
    }

    public void setLastSoQty(BigDecimal lastSoQty) {
        this.lastSoQty = lastSoQty;
    }

    public BigDecimal getMaxOverdue() {
        return maxOverdue;
    }

    public void setMaxOverdue(BigDecimal maxOverdue) {
        this.maxOverdue = maxOverdue;
    }

    public String getNewTermId() {
        return newTermId;
    }

    public void setNewTermId(String newTermId) {
        this.newTermId = newTermId;
    }

    public String getOutstandingDo() {
        return outstandingDo;
    }

    public void setOutstandingDo(String outstandingDo) {
        this.outstandingDo = outstandingDo;
    }

    public String getOutstandingDp() {
        return outstandingDp;
    }

    public void setOutstandingDp(String outstandingDp) {
        this.outstandingDp = outstandingDp;
    }

    public String getOutstandingRnc() {
        return outstandingRnc;
    }

    public void setOutstandingRnc(String outstandingRnc) {
        this.outstandingRnc = outstandingRnc;
    }

    public String getOutstandingSo() {
        return outstandingSo;
    }

    public void setOutstandingSo(String outstandingSo) {
        this.outstandingSo = outstandingSo;
    }

    public BigDecimal getTermGracePeriod() {
        return termGracePeriod;
    }

    public void setTermGracePeriod(BigDecimal termGracePeriod) {
        this.termGracePeriod = termGracePeriod;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getYtdAmtHitRate() {
        return ytdAmtHitRate;
    }

    public void setYtdAmtHitRate(BigDecimal ytdAmtHitRate) {
        this.ytdAmtHitRate = ytdAmtHitRate;
    }

    public BigDecimal getYtdAvgOrderAmt() {
        return ytdAvgOrderAmt;
    }

    public void setYtdAvgOrderAmt(BigDecimal ytdAvgOrderAmt) {
        this.ytdAvgOrderAmt = ytdAvgOrderAmt;
    }

    public BigDecimal getYtdAvgOrderQty() {
        return ytdAvgOrderQty;
    }

    public void setYtdAvgOrderQty(BigDecimal ytdAvgOrderQty) {
        this.ytdAvgOrderQty = ytdAvgOrderQty;
    }

    public BigDecimal getYtdNumHitRate() {
        return ytdNumHitRate;
    }

    public void setYtdNumHitRate(BigDecimal ytdNumHitRate) {
        this.ytdNumHitRate = ytdNumHitRate;
    }

    public BigDecimal getYtdQuotAmt() {
        return ytdQuotAmt;
    }

    public void setYtdQuotAmt(BigDecimal ytdQuotAmt) {
        this.ytdQuotAmt = ytdQuotAmt;
    }

    public BigDecimal getYtdQuotNum() {
        return ytdQuotNum;
    }

    public void setYtdQuotNum(BigDecimal ytdQuotNum) {
        this.ytdQuotNum = ytdQuotNum;
    }

    public BigDecimal getYtdQuota() {
        return ytdQuota;
    }

    public void setYtdQuota(BigDecimal ytdQuota) {
        this.ytdQuota = ytdQuota;
    }

    public BigDecimal getYtdRate() {
        return ytdRate;
    }

    public void setYtdRate(BigDecimal ytdRate) {
        this.ytdRate = ytdRate;
    }

    public BigDecimal getYtdRncAmt() {
        return ytdRncAmt;
    }

    public void setYtdRncAmt(BigDecimal ytdRncAmt) {
        this.ytdRncAmt = ytdRncAmt;
    }

    /**
     * The count is a BigDecimal, so intValueExact() throws ArithmeticException if it holds a
     * fraction such as 2.5.
     */
    public BigDecimal getYtdRncNum() {
        return ytdRncNum;
    }

    public void setYtdRncNum(BigDecimal ytdRncNum) {
        this.ytdRncNum = ytdRncNum;
    }

    public BigDecimal getYtdSales() {
        return ytdSales;
    }

    public void setYtdSales(BigDecimal ytdSales) {
        this.ytdSales = ytdSales;
    }

    public BigDecimal getYtdSoAmt() {
        return ytdSoAmt;
    }

    public void setYtdSoAmt(BigDecimal ytdSoAmt) {
        this.ytdSoAmt = ytdSoAmt;
    }

    public BigDecimal getYtdSoNum() {
        return ytdSoNum;
    }

    public void setYtdSoNum(BigDecimal ytdSoNum) {
        this.ytdSoNum = ytdSoNum;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the same mutable Date instance that setLastupdate stored.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    /**
     * Stores the value as given, including null, and leaves lastupdate untouched.
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
