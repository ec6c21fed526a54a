/*
 * Represents a header record as a mutable bean, with each field mapped by @Column to a column. It
 * holds organisation, location, department, project, supplier and employee ids, document id and
 * dates, currency and rate, discount values, single-character flags, totals in document and home
 * form, a remark, alert-sending details and audit fields. The methods are plain accessors with no
 * cross-field logic, so totalNet, totalTax and the home totals hold whatever was last set rather
 * than values computed from currRate or from line rows. recKey is a BigDecimal, while the line,
 * reference and tax classes carry BigInteger masRecKey values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Grmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * ORG_ID and LOC_ID allow 8 characters. A 10-character id still sets without error, because no
     * setter checks lengths.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * currRate is independent of currId and of the home totals. Changing the rate from 1 to 7.8
     * leaves homeTotalNet and homeGrandTotal at their previous values.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The discount is held twice, as a 32-character string and as a BigDecimal, and lumpsumDisc is
     * held as well. All three are set separately.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;

    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    /**
     * dlyDate and docDate are mutable Date references that the getters return directly. Copy them
     * before changing them if this bean should keep its values.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Each flag is a boxed Character, so it can be null as well as any char. Writing
     * getStatusFlg() == 'A' unboxes the flag and throws NullPointerException when it is null,
     * whereas Character.valueOf('A').equals(flag) does not.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "TAX_FLG")
    private Character taxFlg;

    /**
     * totalNet, totalTax and totalQty are stored exactly as given. The class has a grand total
     * only in home form, homeGrandTotal, with no matching non-home field.
     */
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;

    @Column(name = "TRANSACTION_FLG")
    private Character transactionFlg;

    @Column(name = "TT_COMPLET_FLG")
    private Character ttCompletFlg;

    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * REMARK permits 2000 characters, the longest column in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    /**
     * homeGrandTotal, homeTotalNet and homeTotalTax are three independent fields. Setting the net
     * to 80 and the tax to 20 leaves homeGrandTotal at its previous value or null rather than 100.
     */
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;

    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;

    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;

    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;

    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    /**
     * The discrepancy flag and the alert-sent flag are separate from grAlertSendUserId and
     * grAlertSendDate. Setting a flag does not stamp a user or date, so the caller sets those
     * itself.
     */
    @Column(name = "GR_DISCREPANCY_FLG")
    private Character grDiscrepancyFlg;

    @Column(name = "GR_ALERT_SEND_FLG")
    private Character grAlertSendFlg;

    @Column(name = "GR_ALERT_SEND_USER_ID", length = 32)
    private String grAlertSendUserId;

    @Column(name = "GR_ALERT_SEND_DATE")
    private Date grAlertSendDate;

    /**
     * A public no-argument constructor lets reflection-based tools create the bean and then fill
     * it through setters. Every field starts as null.
     */
    public Grmas() {
    }

    /**
     * Assigns recKey only. Flags, totals and dates stay null, so code that unboxes or adds them
     * must handle null.
     */
    public Grmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public Character getTransactionFlg() {
        return transactionFlg;
    }

    public void setTransactionFlg(Character transactionFlg) {
        this.transactionFlg = transactionFlg;
    }

    public Character getTtCompletFlg() {
        return ttCompletFlg;
    }

    public void setTtCompletFlg(Character ttCompletFlg) {
        this.ttCompletFlg = ttCompletFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public Character getGrDiscrepancyFlg() {
        return grDiscrepancyFlg;
    }

    public void setGrDiscrepancyFlg(Character grDiscrepancyFlg) {
        this.grDiscrepancyFlg = grDiscrepancyFlg;
    }

    public Character getGrAlertSendFlg() {
        return grAlertSendFlg;
    }

    public void setGrAlertSendFlg(Character grAlertSendFlg) {
        this.grAlertSendFlg = grAlertSendFlg;
    }

    public String getGrAlertSendUserId() {
        return grAlertSendUserId;
    }

    public void setGrAlertSendUserId(String grAlertSendUserId) {
        this.grAlertSendUserId = grAlertSendUserId;
    }

    public Date getGrAlertSendDate() {
        return grAlertSendDate;
    }

    /**
     * Stores the given Date reference itself. A caller that keeps modifying its own Date instance
     * should pass a copy.
     */
    public void setGrAlertSendDate(Date grAlertSendDate) {
        this.grAlertSendDate = grAlertSendDate;
    }
}
