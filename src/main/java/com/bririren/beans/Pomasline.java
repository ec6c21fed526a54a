/*
 * Holds one joined record of fifty-seven columns. The first thirty-four describe the order as a
 * whole, and LINE_REC_KEY onward describe one line with its item, units, quantities, price and
 * discounts. Each instance keeps its own copy of every column, so two lines of the same order
 * carry the order columns twice, and setting one on an instance leaves the others untouched.
 * Nothing is computed or checked: every field starts null, each setter replaces one value, and no
 * field depends on another.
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
 * The lines of the purchase orders with their header (view POMASLINE of POLINE and POMAS), as the procurement history reads them.
 */
public class Pomasline implements Serializable {

    /**
     * Fixed at 1 for Java serialization, so adding a column keeps older serialized forms readable,
     * with the new field null; removing or retyping a field can break reading them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * REC_KEY is a BigDecimal, but LINE_REC_KEY is a BigInteger, so the two keys of one record
     * have different types.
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
     * DOC_DATE is marked TIMESTAMP, so it keeps the time of day as well as the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * STATUS_FLG, TAX_FLG and LINE_TYPE are boxed Characters, so each may be null, and this class
     * defines no allowed values for them.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * SUPP_NAME is held beside SUPP_ID with no link: setting suppId does not change suppName.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "SUPP_REF", length = 64)
    private String suppRef;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    @Column(name = "CC_TO", length = 256)
    private String ccTo;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CURR_RATE is held exactly as given, and the bean applies it to nothing; netPrice and the
     * discounts are stored unconverted.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * TAX_FLG, TAX_ID and TAX_RATE are set separately and never cross-checked, so a rate may be
     * present while the flag is null, or the reverse.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    /**
     * The three category levels are separate strings; setting PURCAT1_ID neither clears nor
     * validates levels 2 and 3.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    /**
     * DLY_DESC allows 512 characters, while the delivery code, type and zone IDs allow 32 each.
     */
    @Column(name = "DLY_DESC", length = 512)
    private String dlyDesc;
    @Column(name = "DLYCODE_ID", length = 32)
    private String dlycodeId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 32)
    private String dlyzoneId;
    /**
     * To match a line key with a BigDecimal key, convert first, for example new
     * BigDecimal(lineRecKey).compareTo(recKey) == 0; BigInteger.equals with a BigDecimal is always
     * false.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * LINE_NO is a BigDecimal, so sort lines with compareTo: under equals, 1 and 1.0 differ
     * because their scales differ.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * PLU_ID, STK_ID and REF_STK_ID each allow 32 characters and are independent; setting one does
     * not fill or check the others.
     */
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    /**
     * NAME allows 512 characters and MODEL 128; both are held as given.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * The five stock attributes are separate strings of up to 16 characters each, with no order or
     * dependency among them.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * UOM_ID and UOM are both 16-character strings kept apart, so setting one leaves the other
     * unchanged.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM", length = 16)
    private String uom;
    /**
     * UOM_QTY, UOM_RATIO and STK_QTY are stored independently; the bean multiplies or divides
     * nothing, so nothing here keeps them consistent with each other.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * NET_PRICE is stored as given; the class computes no discounted or line total from it and the
     * discount fields.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * DISC_CHR is free text of up to 32 characters that this class never parses, while DISC_NUM
     * and LUMPSUM_DISC are numeric and held exactly.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;

    /**
     * Leaves all fifty-seven fields null, so callers must expect null from any getter, including
     * the numeric ones, before using them in arithmetic.
     */
    public Pomasline() {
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
     * Returns the stored Date object itself, so changing it changes this record's date.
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getCcTo() {
        return ccTo;
    }

    public void setCcTo(String ccTo) {
        this.ccTo = ccTo;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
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

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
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

    public String getDlyDesc() {
        return dlyDesc;
    }

    public void setDlyDesc(String dlyDesc) {
        this.dlyDesc = dlyDesc;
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

    /**
     * Returns the BigInteger as stored; the BigDecimal recKey is a separate value and is never
     * kept in step with it.
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Accepts any BigDecimal, including zero, negative or fractional values, since there is no
     * range check.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Replaces stkQty alone; uomQty and uomRatio keep whatever values they had.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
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

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }
}
