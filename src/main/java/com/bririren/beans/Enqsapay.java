/*
 * Holds one row of column values: document identity, customer and staff references, and payment
 * amounts, currency, rate, date and reference, each field tied by @Column to a named column.
 * Values come in through the setters and go out through the matching getters, with nothing else in
 * between. No method reads one field to fill another, so payHomeAmt is never worked out here from
 * payCurrAmt and payCurrRate, and callers must keep them consistent. Every field starts null and
 * stays null until its setter runs.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Implements Serializable so an instance can be written to a stream, with every field type used
 * here being serializable itself.
 */
public class Enqsapay implements Serializable {

    /**
     * The fixed value keeps the stream identifier the same when fields are added or removed, so an
     * older stream still reads in and any field it lacks comes back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while lineRecKey is a BigInteger, so comparing the two needs a
     * conversion first, for example recKey.toBigInteger().
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TemporalType.TIMESTAMP maps the Date to a column that keeps the time of day as well as the
     * date, not just the calendar day.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A boxed Character rather than char, so a column with no value can be held as null instead of
     * being forced to a default character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "DELIVERY_STATUS", length = 256)
    private String deliveryStatus;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * Monetary values are BigDecimal, where equals also compares scale: 10.0 and 10.00 are not
     * equal, but compareTo returns 0 for them.
     */
    @Column(name = "PAY_CURR_AMT")
    private BigDecimal payCurrAmt;
    @Column(name = "PAY_CURR_ID", length = 64)
    private String payCurrId;
    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;
    @Column(name = "PAY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date payDate;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "PAY_HOME_AMT")
    private BigDecimal payHomeAmt;
    @Column(name = "PAY_REF", length = 64)
    private String payRef;
    @Column(name = "PAY_USER_ID", length = 32)
    private String payUserId;
    @Column(name = "PAYMENT_STATUS", length = 256)
    private String paymentStatus;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * A length applies only to string columns, so numeric and date fields such as this one carry
     * no length attribute.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    /**
     * Leaves every field null; a public no-argument constructor lets a reflective mapper create
     * the instance before calling the setters.
     */
    public Enqsapay() {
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

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this bean's
     * docDate.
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public BigDecimal getPayCurrAmt() {
        return payCurrAmt;
    }

    /**
     * No validation happens here: null, negative or zero amounts are stored as given.
     */
    public void setPayCurrAmt(BigDecimal payCurrAmt) {
        this.payCurrAmt = payCurrAmt;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    /**
     * The declared lengths are not checked, so a string longer than 64 characters is held in full.
     */
    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
    }

    public BigDecimal getPayCurrRate() {
        return payCurrRate;
    }

    public void setPayCurrRate(BigDecimal payCurrRate) {
        this.payCurrRate = payCurrRate;
    }

    public Date getPayDate() {
        return payDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in payDate.
     */
    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public BigDecimal getPayHomeAmt() {
        return payHomeAmt;
    }

    public void setPayHomeAmt(BigDecimal payHomeAmt) {
        this.payHomeAmt = payHomeAmt;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Accepts null, which clears the value; nothing ties it to recKey.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }
}
