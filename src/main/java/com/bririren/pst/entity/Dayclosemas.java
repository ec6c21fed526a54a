/*
 * Holds one row of totals, counts and references as a serializable bean. Each private field is
 * mapped by a javax.persistence @Column name and exposed through a getter and setter that store or
 * return it unchanged. The nine total amount fields are plain BigDecimal slots. Nothing here sums,
 * rounds or reconciles them, so totalDiffAmt, for example, holds whatever the caller computed.
 * Keys come in two numeric types: recKey is a BigDecimal, while srcRecKey and vouPostKey are
 * BigInteger. Equality between instances is by identity, since equals and hashCode are not
 * overridden.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Dayclosemas implements Serializable {

    /**
     * Fixed explicitly, so the stream identifier is unaffected when members are added.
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
     * A boxed Integer, so an unset sequence number is null. Auto-unboxing it in arithmetic such as
     * daycloseSeqNo + 1 throws NullPointerException. Nothing here assigns or increments it.
     */
    @Column(name = "DAYCLOSE_SEQ_NO")
    private Integer daycloseSeqNo;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * A BigDecimal, so values with a fraction such as 1.5 are accepted. No whole-number rule is
     * applied here.
     */
    @Column(name = "MAS_NO")
    private BigDecimal masNo;

    @Column(name = "POS_NO", length = 128)
    private String posNo;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    /**
     * The declared length of 2000 is column metadata. setRemark still accepts a longer string.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * A BigInteger key, unlike the BigDecimal recKey. BigInteger.equals never matches a
     * BigDecimal, so convert before comparing with a recKey.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * A boxed Character that starts null. A switch on it throws NullPointerException until it is
     * set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * Each total is set independently. If sales is 100.00 and tax 7.00, nothing here makes any
     * other total reflect them. A null total stays null rather than reading as zero.
     */
    @Column(name = "TOTAL_COLLECTION_AMT")
    private BigDecimal totalCollectionAmt;

    @Column(name = "TOTAL_COMM_AMT")
    private BigDecimal totalCommAmt;

    @Column(name = "TOTAL_DEPOSIT_AMT")
    private BigDecimal totalDepositAmt;

    @Column(name = "TOTAL_DIFF_AMT")
    private BigDecimal totalDiffAmt;

    @Column(name = "TOTAL_OVERPAY_AMT")
    private BigDecimal totalOverpayAmt;

    @Column(name = "TOTAL_REFUND_AMT")
    private BigDecimal totalRefundAmt;

    @Column(name = "TOTAL_ROUND_AMT")
    private BigDecimal totalRoundAmt;

    @Column(name = "TOTAL_SALES_AMT")
    private BigDecimal totalSalesAmt;

    @Column(name = "TOTAL_TAX_AMT")
    private BigDecimal totalTaxAmt;

    /**
     * Starts null and is never filled by this class. It stays null until setVouPostKey is called.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Every field, including every total, starts null.
     */
    public Dayclosemas() {
    }

    /**
     * Sets only recKey. The totals are still null afterwards, not zero.
     */
    public Dayclosemas(BigDecimal recKey) {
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

    public Integer getDaycloseSeqNo() {
        return daycloseSeqNo;
    }

    public void setDaycloseSeqNo(Integer daycloseSeqNo) {
        this.daycloseSeqNo = daycloseSeqNo;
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

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getTotalCollectionAmt() {
        return totalCollectionAmt;
    }

    public void setTotalCollectionAmt(BigDecimal totalCollectionAmt) {
        this.totalCollectionAmt = totalCollectionAmt;
    }

    public BigDecimal getTotalCommAmt() {
        return totalCommAmt;
    }

    public void setTotalCommAmt(BigDecimal totalCommAmt) {
        this.totalCommAmt = totalCommAmt;
    }

    public BigDecimal getTotalDepositAmt() {
        return totalDepositAmt;
    }

    public void setTotalDepositAmt(BigDecimal totalDepositAmt) {
        this.totalDepositAmt = totalDepositAmt;
    }

    public BigDecimal getTotalDiffAmt() {
        return totalDiffAmt;
    }

    public void setTotalDiffAmt(BigDecimal totalDiffAmt) {
        this.totalDiffAmt = totalDiffAmt;
    }

    public BigDecimal getTotalOverpayAmt() {
        return totalOverpayAmt;
    }

    public void setTotalOverpayAmt(BigDecimal totalOverpayAmt) {
        this.totalOverpayAmt = totalOverpayAmt;
    }

    public BigDecimal getTotalRefundAmt() {
        return totalRefundAmt;
    }

    public void setTotalRefundAmt(BigDecimal totalRefundAmt) {
        this.totalRefundAmt = totalRefundAmt;
    }

    public BigDecimal getTotalRoundAmt() {
        return totalRoundAmt;
    }

    public void setTotalRoundAmt(BigDecimal totalRoundAmt) {
        this.totalRoundAmt = totalRoundAmt;
    }

    public BigDecimal getTotalSalesAmt() {
        return totalSalesAmt;
    }

    /**
     * Replaces the previous total outright, with no accumulation. Calling it with 50 and then 30
     * leaves 30, not 80.
     */
    public void setTotalSalesAmt(BigDecimal totalSalesAmt) {
        this.totalSalesAmt = totalSalesAmt;
    }

    public BigDecimal getTotalTaxAmt() {
        return totalTaxAmt;
    }

    public void setTotalTaxAmt(BigDecimal totalTaxAmt) {
        this.totalTaxAmt = totalTaxAmt;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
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

    /**
     * Stores the caller's Date reference, so later changes to that Date object show up through
     * getLastupdate.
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

}
