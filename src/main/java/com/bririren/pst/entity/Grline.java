/*
 * Carries one line row of column values as a serializable bean. Every field is bound by @Column to
 * a column name and, for text, a declared length. The class only stores values: setters assign,
 * getters return, and no method computes, validates or cross-checks a field. Quantities, prices,
 * unit-of-measure fields and the line totals, both the plain ones and the home ones, are therefore
 * independent slots that agree only if the caller keeps them in step. The key, time stamp, source
 * and audit fields match Grchg in name and type. The two beans can exchange those values directly.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Grline implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads older streams after fields are added; new
     * fields then deserialize as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, whereas mainRecKey, masRecKey, oriRecKey, srcLineRecKey, srcRecKey
     * and refRecKey are BigIntegers. Matching one against recKey needs a conversion such as new
     * BigDecimal(mainRecKey) and compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Stored as text of up to 64 characters, not as a Date. String comparison orders it by
     * character, so "10" sorts before "9".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * BigDecimal equality depends on scale: new BigDecimal("2.0").equals(new BigDecimal("2")) is
     * false, but compareTo gives 0. Ordering or matching lines should use compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ASSORTMENT_ID", length = 32)
    private String assortmentId;

    /**
     * batchId1 declares length 32 while batchId2 to batchId4 declare 256. A value that fits
     * batchId2 may exceed batchId1's bound, and nothing here checks that when values are moved
     * between them.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    /**
     * Flags such as completeFlg, homecurrFlg, lineType and taxonlyFlg are Characters, so null is
     * allowed. Unboxing a null flag into a char throws NullPointerException.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;

    @Column(name = "DISC_CHR", length = 32)
    private String discChr;

    /**
     * discChr (text) and discNum (number) are kept side by side. Neither is parsed from or written
     * into the other, so setting one leaves the other unchanged.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    @Column(name = "HOMECURR_FLG")
    private Character homecurrFlg;

    @Column(name = "HS_ID", length = 32)
    private String hsId;

    /**
     * All quantity fields are BigDecimals that default to null. Arithmetic such as
     * getStkQty().subtract(getIn3plQty()) needs null checks, because BigDecimal has no zero
     * default.
     */
    @Column(name = "IN3PL_QTY")
    private BigDecimal in3plQty;

    @Column(name = "LINE_REF", length = 128)
    private String lineRef;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * listPrice and netPrice are independent. Setting listPrice does not recompute netPrice, and
     * neither affects the line totals further down.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    @Column(name = "QC_DEFECT_QTY")
    private BigDecimal qcDefectQty;

    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * rnsQty, rnsrQty, scrnQty and sinvQty are separate counters. None is bounded by stkQty or
     * uomQty here, so a caller can set sinvQty above stkQty without any error from this class.
     */
    @Column(name = "RNS_QTY")
    private BigDecimal rnsQty;

    @Column(name = "RNSR_QTY")
    private BigDecimal rnsrQty;

    @Column(name = "SCRN_QTY")
    private BigDecimal scrnQty;

    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * srcDocId is text while srcLineRecKey and srcRecKey are BigIntegers. Together with srcCode
     * and srcLocId they are set one by one, with no link enforced between them.
     */
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "TAXONLY_FLG")
    private Character taxonlyFlg;

    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;

    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;

    /**
     * uom and uomId are two distinct fields of length 16. Setting one never fills the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * uomQty and uomRatio are not multiplied into stkQty. With uomQty 2 and uomRatio 12,
     * getStkQty() still returns only what setStkQty last stored, not 24.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    /**
     * volumn and unitWeight are plain stored numbers. unitWeightUom is separate text, and no
     * conversion between units happens in this class.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * stkattr1Id through stkattr5Id pair by number with stkattr1 through stkattr5, all length 16.
     * Each member of a pair is set independently.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * createDate and lastupdate are mutable java.util.Date objects. The bean holds the caller's
     * reference rather than a copy.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "DOCREF_ID", length = 32)
    private String docrefId;

    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;

    @Column(name = "SRC_QTY")
    private BigDecimal srcQty;

    /**
     * traceRecKey is a String of up to 256 characters, unlike the numeric key fields. Comparing it
     * with a BigInteger key needs parsing, which may throw NumberFormatException on non-numeric
     * text.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;

    /**
     * lineTotal, lineTotalAftdisc, lineTax, lineTotalNet and lineTotalWithTax are stored, not
     * derived. After setLineTotalNet(100) and setLineTax(5), getLineTotalWithTax() still returns
     * its own stored value, possibly null, rather than 105.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;

    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;

    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;

    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;

    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;

    /**
     * The home totals are likewise independent of the line totals above. Nothing here applies a
     * rate or copies values between the two groups.
     */
    @Column(name = "HOME_LINE_TAX")
    private BigDecimal homeLineTax;

    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;

    @Column(name = "HOME_LINE_TOTAL_WITH_TAX")
    private BigDecimal homeLineTotalWithTax;

    public Grline() {
    }

    /**
     * Only recKey is set. Every other getter returns null until its setter is called, including
     * the flags and totals.
     */
    public Grline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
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

    public Character getHomecurrFlg() {
        return homecurrFlg;
    }

    public void setHomecurrFlg(Character homecurrFlg) {
        this.homecurrFlg = homecurrFlg;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    /**
     * Returns null when unset. Callers summing quantities across lines should treat null
     * explicitly, since BigDecimal.add(null) throws NullPointerException.
     */
    public BigDecimal getIn3plQty() {
        return in3plQty;
    }

    public void setIn3plQty(BigDecimal in3plQty) {
        this.in3plQty = in3plQty;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getQcDefectQty() {
        return qcDefectQty;
    }

    public void setQcDefectQty(BigDecimal qcDefectQty) {
        this.qcDefectQty = qcDefectQty;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRnsQty() {
        return rnsQty;
    }

    public void setRnsQty(BigDecimal rnsQty) {
        this.rnsQty = rnsQty;
    }

    public BigDecimal getRnsrQty() {
        return rnsrQty;
    }

    public void setRnsrQty(BigDecimal rnsrQty) {
        this.rnsrQty = rnsrQty;
    }

    public BigDecimal getScrnQty() {
        return scrnQty;
    }

    public void setScrnQty(BigDecimal scrnQty) {
        this.scrnQty = scrnQty;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    /**
     * Stores the value as given. Negative or fractional quantities are accepted, because
     * BigDecimal carries no range rule here.
     */
    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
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

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getTaxonlyFlg() {
        return taxonlyFlg;
    }

    public void setTaxonlyFlg(Character taxonlyFlg) {
        this.taxonlyFlg = taxonlyFlg;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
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

    /**
     * Changes uomId only. uom, uomQty and uomRatio keep their earlier values, so a caller
     * switching units must update them too.
     */
    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    /**
     * Keeps the caller's Date object. Calling setTime on it afterwards also changes this line's
     * createDate.
     */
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

    /**
     * Same reference sharing as setCreateDate: the Date passed in becomes the stored lastupdate
     * without a copy.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getDocrefId() {
        return docrefId;
    }

    public void setDocrefId(String docrefId) {
        this.docrefId = docrefId;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    /**
     * Accepts any string. The declared 256 length is not checked here, so longer text is stored
     * unchanged.
     */
    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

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

    /**
     * Overwrites only lineTotalWithTax. lineTotalNet and lineTax are not adjusted to match, so all
     * three must be set together to stay consistent.
     */
    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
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

    /**
     * Last of the home totals. Like every setter here it assigns without validation, and null
     * clears the value.
     */
    public void setHomeLineTotalWithTax(BigDecimal homeLineTotalWithTax) {
        this.homeLineTotalWithTax = homeLineTotalWithTax;
    }
}
