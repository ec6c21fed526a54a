/*
 * Holds one line of stock, price and cost figures. These include source document and line
 * references, parent keys, currency and rate, discount as text and as a number, list and net
 * prices, and line net, tax and with-tax totals in both line and home amounts. It also holds stock
 * and UOM quantities with a ratio, four cost components, supplier, project, department and
 * work-order fields, references and audit fields. Each getter and setter moves one value with no
 * arithmetic, so no figure is derived from another here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Fgrexp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is BigDecimal, while mainRecKey, masRecKey, oriRecKey, srcRecKey, srcLineRecKey and
     * woRecKey are BigInteger. Convert with recKey.toBigInteger() before comparing, because equals
     * between a BigDecimal and a BigInteger is always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * currId and currRate are independent, and changing either one does not recompute
     * homeLineTotalNet or any other home amount.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * Stored with whatever scale it was given, and nothing here multiplies by it. Note that
     * BigDecimal.multiply adds scales: 200 times 7.8 gives 1560.0 with scale 1, which compareTo
     * treats as equal to 1560 but equals does not.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The discount is kept twice, as text in discChr and as a number in discNum. Setting one never
     * updates the other, so the two can disagree.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;

    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    /**
     * HOME_LINE_TAX, HOME_LINE_TOTAL_NET and HOME_LINE_TOTAL_WITH_TAX are stored separately from
     * their LINE_ counterparts. Nothing here recomputes one set from the other or from currRate.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;

    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;

    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;

    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;

    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;

    /**
     * Not computed from lineTotalNet and lineTax: on a new object with net 100 and tax 5 set, this
     * still holds null until setLineTotalWithTax is called.
     */
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;

    /**
     * listPrice, netPrice and discNum are independent, and no method here applies the discount to
     * the list price.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    /**
     * ORI_REC_KEY, SRC_REC_KEY, SRC_LINE_REC_KEY and WO_REC_KEY are free BigInteger keys. The
     * class does not check that they point to existing rows or agree with srcDocId or woDocId.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    /**
     * refStkId and stkId are separate text fields, and setting one leaves the other unchanged.
     */
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * srcCode, srcDocId and srcLocId have declared lengths of 32, 64 and 8, but the setters accept
     * any length, as well as null or empty values.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * stkQty, uomQty and uomRatio are all stored, and none is derived from the others. On a new
     * object, setting uomQty to 2 and uomRatio to 12 leaves stkQty null.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * Stored as given, and no tax is calculated from it here; the class does not fix whether a
     * rate is held as 5 or 0.05.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    /**
     * UOM and UOM_ID are two separate text columns of 16 characters, and nothing keeps them in
     * step.
     */
    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "WO_DOC_ID", length = 32)
    private String woDocId;

    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    /**
     * Stored separately from uomQty and stkQty; the setter accepts a zero or null ratio.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * lineNo is a BigDecimal, so ordering lines needs compareTo: 2 and 2.0 are not equal under
     * equals, but compareTo returns 0.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * fohCost, lbCost, optCost and vohCost are four separate cost figures, and no field or method
     * in this class sums them.
     */
    @Column(name = "FOH_COST")
    private BigDecimal fohCost;

    @Column(name = "LB_COST")
    private BigDecimal lbCost;

    @Column(name = "OPT_COST")
    private BigDecimal optCost;

    /**
     * REF1 to REF4 are free-text columns of 512 characters with no checks in the setters.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    @Column(name = "VOH_COST")
    private BigDecimal vohCost;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Leaves all fields null, so every amount starts as null rather than zero. Calling
     * getFohCost().add(x) before setFohCost throws NullPointerException.
     */
    public Fgrexp() {
    }

    /**
     * Sets recKey only; mainRecKey and masRecKey stay null.
     */
    public Fgrexp(BigDecimal recKey) {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Replaces only the rate; amounts already stored keep their values.
     */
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

    public BigDecimal getHomeLineTax() {
        return homeLineTax;
    }

    public void setHomeLineTax(BigDecimal homeLineTax) {
        this.homeLineTax = homeLineTax;
    }

    public BigDecimal getHomeLineTotalNet() {
        return homeLineTotalNet;
    }

    public void setHomeLineTotalNet(BigDecimal homeLineTotalNet) {
        this.homeLineTotalNet = homeLineTotalNet;
    }

    public BigDecimal getHomeLineTotalWithTax() {
        return homeLineTotalWithTax;
    }

    public void setHomeLineTotalWithTax(BigDecimal homeLineTotalWithTax) {
        this.homeLineTotalWithTax = homeLineTotalWithTax;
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

    /**
     * Replaces only lineTotalNet; lineTax and lineTotalWithTax keep what they held.
     */
    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Replaces only stkQty; uomQty and uomRatio are untouched.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    /**
     * Returns the stored Date reference, not a copy, so changes made through it alter this line's
     * lastupdate.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getFohCost() {
        return fohCost;
    }

    public void setFohCost(BigDecimal fohCost) {
        this.fohCost = fohCost;
    }

    public BigDecimal getLbCost() {
        return lbCost;
    }

    public void setLbCost(BigDecimal lbCost) {
        this.lbCost = lbCost;
    }

    public BigDecimal getOptCost() {
        return optCost;
    }

    public void setOptCost(BigDecimal optCost) {
        this.optCost = optCost;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public BigDecimal getVohCost() {
        return vohCost;
    }

    public void setVohCost(BigDecimal vohCost) {
        this.vohCost = vohCost;
    }

    public String getStkId() {
        return stkId;
    }

    /**
     * Stores the id as given, with no link to refStkId.
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}
