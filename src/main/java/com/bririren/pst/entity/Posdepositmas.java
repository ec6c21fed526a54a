/*
 * Maps each POSDEPOSITMAS column to a private field through @Column and exposes every field
 * through a plain getter and setter pair. Callers fill the object through the setters or the
 * recKey constructor. No method validates, derives or links values, so totals such as grantTotal
 * or totalDeposit stay whatever the caller stored. Numeric columns use BigDecimal and
 * single-character codes use boxed Character. Any field never set stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSDEPOSITMAS.
 */
@Table(name = "POSDEPOSITMAS")
public class Posdepositmas implements Serializable {

    /**
     * Row key, kept as BigDecimal rather than a primitive, so no numeric range is imposed here; it
     * is the one field the one-argument constructor sets.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is mapped as text of up to 64 characters, not as a Date, so nothing here parses
     * or orders it and two values compare only as strings.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Declared lengths on String columns are mapping metadata only: setOrgId does not check them,
     * so a 10-character value is kept unchanged in the object even though the column is declared
     * with length 8.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Date fields hold the caller's Date object itself; getDocDate hands back that same object, so
     * calling setTime on the result changes this row's value too.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CLOSE_DATE")
    private Date closeDate;
    @Column(name = "CLOSE_DOC_ID", length = 64)
    private String closeDocId;
    @Column(name = "COLLECTION_DATE")
    private Date collectionDate;
    @Column(name = "COLLECTION_SHOP_ID", length = 64)
    private String collectionShopId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CUM_PTS")
    private BigDecimal cumPts;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * grantTotal, receivable, totalDeposit and totalTax are independent fields; no method here
     * sums lines or keeps them consistent with each other.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "RECEIVABLE")
    private BigDecimal receivable;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    /**
     * REMARK allows up to 2000 characters, the longest String column here, against 8 for ORG_ID
     * and LOC_ID.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "SUB_PM_ID", length = 64)
    private String subPmId;
    @Column(name = "TAX_REF_NO", length = 256)
    private String taxRefNo;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    @Column(name = "TOTAL_PTS")
    private BigDecimal totalPts;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    /**
     * TRACE_REC_KEY is text of up to 256 characters, unlike the numeric REC_KEY, so a numeric key
     * value must be turned into a String before it is stored here.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;
    /**
     * Single-character codes are boxed Character, so an unset column reads as null; unboxing it
     * into a char, as in char t = getTransType(), throws NullPointerException.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    /**
     * statusFlg and transType are read and written as raw Character codes; this class defines no
     * allowed set of values for them.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * No-argument constructor used by JPA-style mappers to create the instance before filling its
     * fields; every field starts as null.
     */
    public Posdepositmas() {
    }

    /**
     * Sets only the row key; all other fields stay null.
     */
    public Posdepositmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Compare keys with compareTo rather than equals: BigDecimal.equals also compares scale, so a
     * key of 5 and one of 5.0 are unequal under equals, while compareTo returns 0.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the reference as given, null included; no check stops a key from being replaced after
     * it was first set.
     */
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public String getCloseDocId() {
        return closeDocId;
    }

    public void setCloseDocId(String closeDocId) {
        this.closeDocId = closeDocId;
    }

    public Date getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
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

    public BigDecimal getCumPts() {
        return cumPts;
    }

    public void setCumPts(BigDecimal cumPts) {
        this.cumPts = cumPts;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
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

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public BigDecimal getReceivable() {
        return receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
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

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(BigDecimal totalPts) {
        this.totalPts = totalPts;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
