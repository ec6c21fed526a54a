/*
 * Carries one flat record of sixty column-mapped fields, matched to result columns by the names in
 * its @Column annotations. Each private field has a getter and setter pair that returns or stores
 * the value unchanged, with no validation, conversion or cross-field checks. No field is marked
 * @Id, and equals and hashCode come from Object, so two instances are equal only when they are the
 * same object. Nothing in the class derives one value from another, so callers keep the amounts,
 * quantities and keys consistent among themselves.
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
 * Serializable, so every field type here (String, Character, BigDecimal, BigInteger, Date) travels
 * with the bean when it is written to a stream.
 */
public class Enqwgr implements Serializable {

    /**
     * Fixed at 1, so streams written before a field is added or removed still deserialize: an
     * added field comes back null and a removed one is skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal while lineRecKey and srcRecKey are BigInteger, so comparing them needs a
     * conversion. For example, recKey 12 and lineRecKey 12 match only through new
     * BigDecimal(lineRecKey).compareTo(recKey) == 0. Use compareTo rather than equals here,
     * because BigDecimal.equals treats 12 and 12.00 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values on these annotations describe the column. setOrgId and the other setters
     * do not check them, so a longer string is stored in the bean as given.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so two records on the same day can hold
     * different docDate values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A boxed Character that is null until set. Unboxing it to char on a new bean throws
     * NullPointerException, so compare it with equals.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLYCODE_ID", length = 32)
    private String dlycodeId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 32)
    private String dlyzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * Like statusFlg, this is a nullable Character, so the same unboxing rule applies.
     */
    @Column(name = "FGR_TYPE")
    private Character fgrType;
    @Column(name = "IQC_ID", length = 32)
    private String iqcId;
    /**
     * Stored as BigDecimal rather than an integer type. Under equals, a line number of 1 and one
     * of 1.0 differ.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * BigInteger, like srcRecKey, so it holds only whole numbers, unlike recKey, which may carry a
     * scale.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    /**
     * Typed as String, unlike the BigDecimal fields around it, so arithmetic on it needs a parse
     * first. An empty or non-numeric value would make new BigDecimal(outstanding) throw
     * NumberFormatException.
     */
    @Column(name = "OUTSTANDING")
    private String outstanding;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * uom and uomId are separate columns. Setting one leaves the other untouched.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The String discChr and the BigDecimal discNum are set independently, and no code here
     * combines them into a price.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * The home-currency figures are stored as given. Nothing converts lineTax or the line totals
     * into them, so they change only through their own setters.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;
    @Column(name = "LINE_DISC_CHR")
    private String lineDiscChr;
    @Column(name = "LINE_DISC_NUM")
    private BigDecimal lineDiscNum;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    /**
     * The line total fields are independent values: setting lineTotal does not recompute
     * lineTotalAftdisc, lineTotalTax or lineTotalWithTax.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_TAX")
    private BigDecimal lineTotalTax;
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;

    /**
     * Leaves every field null, including all BigDecimal amounts, so arithmetic on a fresh bean
     * needs null checks first.
     */
    public Enqwgr() {
    }

    /**
     * Returns null on a bean built with the no-argument constructor until setRecKey is called.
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
     * Returns the stored Date object itself, so calling setTime on the result changes this bean's
     * docDate as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up in this bean.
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

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getFgrType() {
        return fgrType;
    }

    public void setFgrType(Character fgrType) {
        this.fgrType = fgrType;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    /**
     * Returns the BigDecimal as stored. Callers wanting an int must use intValue or intValueExact,
     * and intValueExact throws on a fraction such as 1.5.
     */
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

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    /**
     * Returns the text as stored, which may be null or empty.
     */
    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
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

    /**
     * Both sinvQty and stkQty are kept as given, and nothing here relates one to the other.
     */
    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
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

    /**
     * Like getLineRecKey, this returns a BigInteger, so matching it against a BigDecimal key needs
     * the conversion described at recKey.
     */
    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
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

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    /**
     * Null unless set, even when discChr has a value.
     */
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

    public String getLineDiscChr() {
        return lineDiscChr;
    }

    public void setLineDiscChr(String lineDiscChr) {
        this.lineDiscChr = lineDiscChr;
    }

    public BigDecimal getLineDiscNum() {
        return lineDiscNum;
    }

    public void setLineDiscNum(BigDecimal lineDiscNum) {
        this.lineDiscNum = lineDiscNum;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    /**
     * Returns the stored figure, not a sum. For example, a listPrice of 10 and an stkQty of 3 do
     * not make this 30 unless a caller sets it.
     */
    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    /**
     * lineTotalTax and lineTax are separate fields, and each setter stores only its own value.
     */
    public BigDecimal getLineTotalTax() {
        return lineTotalTax;
    }

    public void setLineTotalTax(BigDecimal lineTotalTax) {
        this.lineTotalTax = lineTotalTax;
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

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Null on a new bean. Like the other amounts, it is filled only by setStdCost.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    /**
     * Accepts any BigDecimal, including null, zero or a negative value, and stores it without
     * checks.
     */
    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }
}
