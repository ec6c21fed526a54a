/*
 * Holds one row's values as a mutable JavaBean. It covers document identity, quantities including
 * balQty, prices, currency and tax rates, and reference ids such as the purcat ids, purtypeId,
 * termId, tradeId and transportId. Every field starts null after the no-argument constructor and
 * changes only through its setter, which performs no validation. Getters return the stored
 * reference. The @Column annotations name the columns and string lengths, but the class has no
 * @Entity or @Id annotation.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class TrnSinvFromWgr implements Serializable {

    /**
     * Held at 1L, so serialized instances stay compatible as fields are added. Fields missing from
     * an older stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key that compares by value only through compareTo: 9 and 9.0 are unequal under
     * equals.
     */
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
     * balQty and trnQty are stored separately; no method here reduces one by the other or checks
     * any relation between them.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * This is the only string column here declared without a length, so JPA's default of 255
     * applies wherever the length is read.
     */
    @Column(name = "LINE_DISC_CHR")
    private String lineDiscChr;
    /**
     * lineDiscChr and lineDiscNum are held side by side, with no parsing or consistency check
     * between them.
     */
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * listPrice and netPrice are independent; nothing here derives the net value from listPrice,
     * lineDiscNum, taxRate or currRate.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * The three numbered purcat ids are each up to 32 characters and stored independently; any of
     * them may be null.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    /**
     * refStkId sits beside stkId with the same 32-character length; the class does not compare or
     * copy between them.
     */
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_REF", length = 64)
    private String suppRef;
    /**
     * A boxed Character. Comparing it with == to a char literal unboxes it and throws
     * NullPointerException when it is null.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * termId, tradeId and transportId are plain 32-character ids; none is looked up or checked
     * here.
     */
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    /**
     * uom and uomId are separate 16-character strings with nothing keeping them in step.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * Neither rate has a fixed scale or range, so the caller picks any rounding. Multiplying 10.00
     * by a rate of 0.075 gives 0.75000 with scale 5.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    /**
     * Allows reflective creation; the bean is then filled field by field through setters.
     */
    public TrnSinvFromWgr() {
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

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes by the caller
     * show up here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    /**
     * Any value, including null, zero or a negative, is stored as given.
     */
    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public String getLineDiscChr() {
        return lineDiscChr;
    }

    /**
     * No length applies at this point either; the string is stored whole.
     */
    public void setLineDiscChr(String lineDiscChr) {
        this.lineDiscChr = lineDiscChr;
    }

    public BigDecimal getLineDiscNum() {
        return lineDiscNum;
    }

    public void setLineDiscNum(BigDecimal lineDiscNum) {
        this.lineDiscNum = lineDiscNum;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    /**
     * Stores any string; the 32-character column length is not checked.
     */
    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * A zero rate is accepted. BigDecimal.divide by zero throws ArithmeticException, so a caller
     * dividing by this rate must guard against zero.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * No range is enforced; negative values or values above 1 pass through unchanged.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
