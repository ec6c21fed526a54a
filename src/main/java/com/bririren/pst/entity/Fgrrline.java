/*
 * Maps several dozen columns one to one onto fields through JPA @Column, and exposes each through
 * a getter and setter that only store and return the value. The fields fall into a few kinds. Keys
 * and links are BigInteger, and quantities and cost figures are BigDecimal. The costs come in
 * plain, STD_ and PURE_ variants. The two type flags are single Characters. The rest are codes and
 * text: ten analysis codes, five attribute pairs, unit-of-measure fields and source references.
 * Nothing in the class derives, totals or validates these values, so a new object is all null and
 * holds exactly what callers have set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table FGRRLINE: a line of a finished-goods return (FGRRMAS by MAS_REC_KEY), with the columns of Fgrline.
 */
@Table(name = "FGRRLINE")
public class Fgrrline implements Serializable {

    /**
     * Stays 1 across field changes, so an older serialized object still loads, and any field it
     * lacks comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * REC_KEY and LINE_NO are BigDecimal, unlike the BigInteger link keys. Matching a link against
     * a REC_KEY needs a conversion, and BigDecimal.equals also weighs scale: 12 and 12.0 are
     * unequal, though compareTo gives 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * MAS_REC_KEY shares the BigInteger type of MAIN_REC_KEY, ORI_REC_KEY, SRC_REC_KEY,
     * SRC_LINE_REC_KEY, WO_REC_KEY and WOFGR_REC_KEY. Those keys can be compared with equals
     * directly, because BigInteger has no scale.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Fields are declared in the text order of their column names, which puts ANA_ID10 right after
     * ANA_ID1. Each of the ten is an independent code of up to 32 characters.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    /**
     * COST_DIST, like every cost below, is a nullable BigDecimal with no default, so any sum over
     * these fields needs null checks. Adding keeps the larger scale: 1.50 plus 2.5 gives 4.00.
     */
    @Column(name = "COST_DIST")
    private BigDecimal costDist;
    @Column(name = "FGR_QTY")
    private BigDecimal fgrQty;
    /**
     * FGR_TYPE is a boxed Character that may be null. Unboxing it, as in fgrType == 'A', throws
     * NullPointerException while it is unset.
     */
    @Column(name = "FGR_TYPE")
    private Character fgrType;
    @Column(name = "FOH_COST")
    private BigDecimal fohCost;
    @Column(name = "IQC_ID", length = 32)
    private String iqcId;
    @Column(name = "LB_COST")
    private BigDecimal lbCost;
    /**
     * This is the second nullable flag. Like FGR_TYPE, it accepts any character, and its meaning
     * is kept outside this class.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MAT_COST")
    private BigDecimal matCost;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OPT_COST")
    private BigDecimal optCost;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "OS_COST")
    private BigDecimal osCost;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    /**
     * PURE_* has seven parts, including OTHER, while STD_* has six parts plus STD_COST. All are
     * stored as separate values, and no method recomputes one from another.
     */
    @Column(name = "PURE_FOH_COST")
    private BigDecimal pureFohCost;
    @Column(name = "PURE_LB_COST")
    private BigDecimal pureLbCost;
    @Column(name = "PURE_MAT_COST")
    private BigDecimal pureMatCost;
    @Column(name = "PURE_OPT_COST")
    private BigDecimal pureOptCost;
    @Column(name = "PURE_OS_COST")
    private BigDecimal pureOsCost;
    @Column(name = "PURE_OTHER_COST")
    private BigDecimal pureOtherCost;
    @Column(name = "PURE_VOH_COST")
    private BigDecimal pureVohCost;
    /**
     * QC_DEFECT_QTY is independent of FGR_QTY and STK_QTY here; nothing checks that it stays
     * within either of them.
     */
    @Column(name = "QC_DEFECT_QTY")
    private BigDecimal qcDefectQty;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * SRC_CODE, SRC_DOC_ID, SRC_LINE_REC_KEY, SRC_LOC_ID and SRC_REC_KEY are stored separately, so
     * they can disagree with each other. No method keeps them consistent.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * STD_COST is stored alongside the six STD_ parts rather than summed from them, so changing a
     * part through its setter leaves STD_COST as it was.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STD_FOH_COST")
    private BigDecimal stdFohCost;
    @Column(name = "STD_LB_COST")
    private BigDecimal stdLbCost;
    @Column(name = "STD_MAT_COST")
    private BigDecimal stdMatCost;
    @Column(name = "STD_OPT_COST")
    private BigDecimal stdOptCost;
    @Column(name = "STD_OS_COST")
    private BigDecimal stdOsCost;
    @Column(name = "STD_VOH_COST")
    private BigDecimal stdVohCost;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * STKATTRn and STKATTRn_ID come in five pairs, each 16 characters wide. Setting one member of
     * a pair leaves the other untouched.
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
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    /**
     * Callers dividing by UOM_RATIO with BigDecimal.divide and no MathContext get an
     * ArithmeticException for a ratio such as 3, since 1/3 does not terminate. The same happens
     * for 0, and a null ratio throws NullPointerException.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "VOH_COST")
    private BigDecimal vohCost;
    @Column(name = "WO_DOC_ID", length = 32)
    private String woDocId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    /**
     * WOFGR_REC_KEY and WO_REC_KEY are separate links. Either may be null, and neither is derived
     * from WO_DOC_ID.
     */
    @Column(name = "WOFGR_REC_KEY")
    private BigInteger wofgrRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;

    /**
     * Leaves every field null. It is kept explicit because the key constructor would otherwise
     * remove Java's implicit no-argument constructor.
     */
    public Fgrrline() {
    }

    /**
     * Sets only REC_KEY; all other columns, MAS_REC_KEY included, stay null.
     */
    public Fgrrline(BigDecimal recKey) {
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

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public BigDecimal getCostDist() {
        return costDist;
    }

    public void setCostDist(BigDecimal costDist) {
        this.costDist = costDist;
    }

    public BigDecimal getFgrQty() {
        return fgrQty;
    }

    public void setFgrQty(BigDecimal fgrQty) {
        this.fgrQty = fgrQty;
    }

    /**
     * May return null. A switch on the result throws NullPointerException for null, so check it
     * first.
     */
    public Character getFgrType() {
        return fgrType;
    }

    public void setFgrType(Character fgrType) {
        this.fgrType = fgrType;
    }

    public BigDecimal getFohCost() {
        return fohCost;
    }

    public void setFohCost(BigDecimal fohCost) {
        this.fohCost = fohCost;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public BigDecimal getLbCost() {
        return lbCost;
    }

    public void setLbCost(BigDecimal lbCost) {
        this.lbCost = lbCost;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getMatCost() {
        return matCost;
    }

    public void setMatCost(BigDecimal matCost) {
        this.matCost = matCost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getOptCost() {
        return optCost;
    }

    public void setOptCost(BigDecimal optCost) {
        this.optCost = optCost;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    /**
     * Returns the stored BigInteger, which is immutable, so a caller cannot change this field
     * through the returned value.
     */
    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigDecimal getOsCost() {
        return osCost;
    }

    public void setOsCost(BigDecimal osCost) {
        this.osCost = osCost;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getPureFohCost() {
        return pureFohCost;
    }

    public void setPureFohCost(BigDecimal pureFohCost) {
        this.pureFohCost = pureFohCost;
    }

    public BigDecimal getPureLbCost() {
        return pureLbCost;
    }

    public void setPureLbCost(BigDecimal pureLbCost) {
        this.pureLbCost = pureLbCost;
    }

    public BigDecimal getPureMatCost() {
        return pureMatCost;
    }

    public void setPureMatCost(BigDecimal pureMatCost) {
        this.pureMatCost = pureMatCost;
    }

    public BigDecimal getPureOptCost() {
        return pureOptCost;
    }

    public void setPureOptCost(BigDecimal pureOptCost) {
        this.pureOptCost = pureOptCost;
    }

    public BigDecimal getPureOsCost() {
        return pureOsCost;
    }

    public void setPureOsCost(BigDecimal pureOsCost) {
        this.pureOsCost = pureOsCost;
    }

    public BigDecimal getPureOtherCost() {
        return pureOtherCost;
    }

    public void setPureOtherCost(BigDecimal pureOtherCost) {
        this.pureOtherCost = pureOtherCost;
    }

    public BigDecimal getPureVohCost() {
        return pureVohCost;
    }

    public void setPureVohCost(BigDecimal pureVohCost) {
        this.pureVohCost = pureVohCost;
    }

    public BigDecimal getQcDefectQty() {
        return qcDefectQty;
    }

    public void setQcDefectQty(BigDecimal qcDefectQty) {
        this.qcDefectQty = qcDefectQty;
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

    /**
     * Returns STD_COST exactly as last set, not a sum of the STD_ parts.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getStdFohCost() {
        return stdFohCost;
    }

    public void setStdFohCost(BigDecimal stdFohCost) {
        this.stdFohCost = stdFohCost;
    }

    public BigDecimal getStdLbCost() {
        return stdLbCost;
    }

    public void setStdLbCost(BigDecimal stdLbCost) {
        this.stdLbCost = stdLbCost;
    }

    public BigDecimal getStdMatCost() {
        return stdMatCost;
    }

    public void setStdMatCost(BigDecimal stdMatCost) {
        this.stdMatCost = stdMatCost;
    }

    public BigDecimal getStdOptCost() {
        return stdOptCost;
    }

    public void setStdOptCost(BigDecimal stdOptCost) {
        this.stdOptCost = stdOptCost;
    }

    public BigDecimal getStdOsCost() {
        return stdOsCost;
    }

    public void setStdOsCost(BigDecimal stdOsCost) {
        this.stdOsCost = stdOsCost;
    }

    public BigDecimal getStdVohCost() {
        return stdVohCost;
    }

    public void setStdVohCost(BigDecimal stdVohCost) {
        this.stdVohCost = stdVohCost;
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

    /**
     * A caller dividing by this ratio needs a MathContext or scale, as noted for the field, and
     * must check for 0 and null first.
     */
    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getVohCost() {
        return vohCost;
    }

    public void setVohCost(BigDecimal vohCost) {
        this.vohCost = vohCost;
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

    public BigInteger getWofgrRecKey() {
        return wofgrRecKey;
    }

    public void setWofgrRecKey(BigInteger wofgrRecKey) {
        this.wofgrRecKey = wofgrRecKey;
    }

    public String getModel() {
        return model;
    }

    /**
     * Stores the string as given; a value longer than the declared 128 characters is not cut here.
     */
    public void setModel(String model) {
        this.model = model;
    }
}
