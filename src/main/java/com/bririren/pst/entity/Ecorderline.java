/*
 * Holds one line row with many columns: links to other rows by key, quantities in two unit sets,
 * several price and total figures, cost and margin figures, tax and currency ids, stock attributes
 * and audit fields. Every accessor stores or returns its field unchanged. No total, tax, margin,
 * rate or unit conversion is computed or reconciled here. A caller that changes a quantity or
 * price must set any related figure itself. The constructors preset at most REC_KEY.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes it, and streams written before that change cannot
 * be read back.
 */
public class Ecorderline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * MAIN_REC_KEY, MAS_REC_KEY, ORI_REC_KEY, SRC_REC_KEY and SRC_LINE_REC_KEY are BigInteger,
     * while REC_KEY is BigDecimal. Match one against a REC_KEY via new
     * BigDecimal(value).compareTo, since BigInteger.equals on a BigDecimal is always false.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Nothing here assigns LINE_NO, keeps lines in sequence or stops two lines from sharing a
     * value.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * CASHCARRY, COMPLETE_FLG and LINE_TYPE are nullable Character wrappers. Null is distinct from
     * every flag value and throws NullPointerException if unboxed to char.
     */
    @Column(name = "CASHCARRY")
    private Character cashcarry;

    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;

    /**
     * COST_PRICE, STD_COST and TRN_COST_PRICE are three separate figures. Changing one leaves the
     * other two unchanged.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;

    /**
     * DISC_CHR is text while DISC_NUM is a BigDecimal, and the class never parses one into the
     * other. DISC_ID, DISC_CHR and DISC_NUM can therefore disagree unless callers set all three
     * together.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;

    @Column(name = "DISC_ID", length = 32)
    private String discId;

    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "IQC_ID", length = 32)
    private String iqcId;

    /**
     * LINE_PUR_TOTAL and the LINE_TAX and LINE_TOTAL fields are independent. Setting LINE_TOTAL to
     * 100 leaves LINE_TAX, LINE_TOTAL_NET, LINE_TOTAL_AFTDISC and LINE_TOTAL_WITH_TAX at whatever
     * they held, which is null for a new instance.
     */
    @Column(name = "LINE_PUR_TOTAL")
    private BigDecimal linePurTotal;

    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;

    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;

    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;

    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;

    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * LIST_PRICE, NET_PRICE and PB_PRICE are stored independently. Compare them with compareTo,
     * because equals also compares scale, so 9.9 and 9.90 are unequal under equals.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    /**
     * MARGIN and TRN_MARGIN are plain stored figures. Neither is derived here from a price or a
     * cost.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;

    @Column(name = "MC_ID", length = 32)
    private String mcId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * PB_CODE, PB_PRICE and PB_REMARK are set independently. PB_PRICE is never copied into
     * NET_PRICE or any total by this class.
     */
    @Column(name = "PB_CODE", length = 32)
    private String pbCode;

    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;

    @Column(name = "PB_REMARK", length = 256)
    private String pbRemark;

    /**
     * PICK_QTY and QC_DEFECT_QTY are separate from STK_QTY. Nothing caps them at STK_QTY or
     * rejects negative values.
     */
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    /**
     * The PUR_ fields keep their own account, currency, rate, discount, price, quantity and unit
     * data. None is derived from the fields without that prefix, so updating one set leaves the
     * other as it was.
     */
    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;

    @Column(name = "PUR_ACC_NAME", length = 256)
    private String purAccName;

    @Column(name = "PUR_CURR_ID", length = 32)
    private String purCurrId;

    /**
     * PUR_CURR_RATE is only stored. No price is converted with it here, and a null rate stays
     * null.
     */
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;

    @Column(name = "PUR_DISC_CHR", length = 256)
    private String purDiscChr;

    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;

    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;

    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;

    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;

    @Column(name = "PUR_UOM", length = 256)
    private String purUom;

    @Column(name = "PUR_UOM_ID", length = 32)
    private String purUomId;

    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;

    /**
     * PUR_UOM_RATIO has no link to PUR_UOM_QTY or PUR_STK_QTY in this class. Setting the ratio to
     * 12 recomputes neither quantity.
     */
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;

    @Column(name = "QC_DEFECT_QTY")
    private BigDecimal qcDefectQty;

    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "RETURN_ID", length = 32)
    private String returnId;

    /**
     * SKU_ID allows 128 characters, four times the 32 declared for STK_ID, PLU_ID and REF_STK_ID.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    /**
     * SRC_CODE, SRC_DOC_ID, SRC_LOC_ID, SRC_REC_KEY and SRC_LINE_REC_KEY are separate fields.
     * Setting SRC_REC_KEY fills none of the others, so the group can be partly null.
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

    @Column(name = "STD_COST")
    private BigDecimal stdCost;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Each of the five attributes pairs a value column with an _ID column, both declared at 16
     * characters. Length and pairing are not checked by the setters.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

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

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * TAX_ID, like CURR_ID below, is limited to 8 characters, narrower than the 32 used by most
     * ids here. The setters accept longer values unchecked.
     */
    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;

    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;

    /**
     * UNIT_WEIGHT is a number whose unit is held as separate text in UNIT_WEIGHT_UOM. No unit
     * conversion happens here, so weights from two lines are comparable only when their unit texts
     * match.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;

    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * UOM_QTY and UOM_RATIO are independent of STK_QTY here. Setting UOM_QTY to 2 and UOM_RATIO to
     * 12 leaves STK_QTY at its previous value.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    /**
     * VOLUMN is stored as given and has no unit field of its own in this class.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * CREATE_DATE and LASTUPDATE are Date objects shared with the caller. The setters store that
     * object and the getters return it, so external mutation changes this line.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * CURR_ID is separate from PUR_CURR_ID. The two may differ, and nothing here converts amounts
     * between them.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * Leaves every field null, including REC_KEY and all numeric totals. Unboxing or arithmetic on
     * any of them before it is set throws NullPointerException.
     */
    public Ecorderline() {
    }

    /**
     * Presets REC_KEY only. Because equals and hashCode are Object's, two instances built with the
     * same key are still unequal.
     */
    public Ecorderline(BigDecimal recKey) {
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

    public Character getCashcarry() {
        return cashcarry;
    }

    public void setCashcarry(Character cashcarry) {
        this.cashcarry = cashcarry;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public BigDecimal getLinePurTotal() {
        return linePurTotal;
    }

    public void setLinePurTotal(BigDecimal linePurTotal) {
        this.linePurTotal = linePurTotal;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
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

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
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

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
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

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public String getPbRemark() {
        return pbRemark;
    }

    public void setPbRemark(String pbRemark) {
        this.pbRemark = pbRemark;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurAccName() {
        return purAccName;
    }

    public void setPurAccName(String purAccName) {
        this.purAccName = purAccName;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    public BigDecimal getQcDefectQty() {
        return qcDefectQty;
    }

    public void setQcDefectQty(BigDecimal qcDefectQty) {
        this.qcDefectQty = qcDefectQty;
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

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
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

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getTrnMargin() {
        return trnMargin;
    }

    public void setTrnMargin(BigDecimal trnMargin) {
        this.trnMargin = trnMargin;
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

    /**
     * Accepts zero, negative or null ratios without a check. A caller that divides by this value
     * must guard against zero.
     */
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getCurrId() {
        return currId;
    }

    /**
     * Stores the id as passed, including null or text longer than the declared 8 characters.
     */
    public void setCurrId(String currId) {
        this.currId = currId;
    }
}
