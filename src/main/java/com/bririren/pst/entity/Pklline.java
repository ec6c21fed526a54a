/*
 * Maps each field to a PKLLINE column with accessors that only read or assign it. No value is
 * computed, so dimensions, weights, totals, prices and quantities all hold whatever callers last
 * set. The key columns (MAIN_REC_KEY, MAS_REC_KEY, ORI_REC_KEY and the TRUCKNOTE keys) are plain
 * values, with no related objects or lookups behind them. Every field is a nullable object type
 * and starts as null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PKLLINE.
 */
@Table(name = "PKLLINE")
public class Pklline implements Serializable {

    /**
     * REC_KEY is a BigDecimal while the other key columns here are BigInteger. Matching recKey
     * against them needs toBigInteger() or new BigDecimal(key), since equals across the two types
     * is always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * LINE_NO is a BigDecimal, so equals treats 3 and 3.0 as different while compareTo returns 0
     * for them. Sorting and matching lines depends on which one a caller uses.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * CARTON, CONTAINER and PALLET_NO are free text of up to 256 characters. Values that look
     * numeric still compare as strings, so "10" sorts before "9".
     */
    @Column(name = "CARTON", length = 256)
    private String carton;
    @Column(name = "CHARGE_AMT")
    private BigDecimal chargeAmt;
    @Column(name = "CONTAINER", length = 256)
    private String container;
    /**
     * setCreateDate keeps the caller's Date reference, so later changes to that object show
     * through getCreateDate. The class never fills this column itself.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * setGrossWt never touches totalGrossWt, and setNetWt never touches totalNetWt. If the members
     * of each pair are kept in step at all, callers do it.
     */
    @Column(name = "GROSS_WT")
    private BigDecimal grossWt;
    @Column(name = "LINE_NAME", length = 256)
    private String lineName;
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
    @Column(name = "LINE_TOTAL_QTY")
    private BigDecimal lineTotalQty;
    @Column(name = "LWH_UOM", length = 256)
    private String lwhUom;
    /**
     * MEASURE_L, MEASURE_W and MEASURE_H are stored one by one next to LWH_UOM. VOLUMN is its own
     * column, and no setter here derives it from the three measures.
     */
    @Column(name = "MEASURE_H")
    private BigDecimal measureH;
    @Column(name = "MEASURE_L")
    private BigDecimal measureL;
    @Column(name = "MEASURE_W")
    private BigDecimal measureW;
    @Column(name = "NET_WT")
    private BigDecimal netWt;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PALLET_NO", length = 256)
    private String palletNo;
    /**
     * PKL_START_TIME and PKL_END_TIME are independent Dates. Nothing checks that the end is not
     * before the start, and each keeps the caller's Date reference.
     */
    @Column(name = "PKL_END_TIME")
    private Date pklEndTime;
    @Column(name = "PKL_START_TIME")
    private Date pklStartTime;
    /**
     * QTY is a BigInteger while LINE_TOTAL_QTY, UOM_QTY and STK_QTY are BigDecimal, so arithmetic
     * across them needs new BigDecimal(qty). For a qty of 3 that gives 3 with scale 0, which
     * equals new BigDecimal("3") but not new BigDecimal("3.00").
     */
    @Column(name = "QTY")
    private BigInteger qty;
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
    @Column(name = "TOTAL_GROSS_WT")
    private BigDecimal totalGrossWt;
    @Column(name = "TOTAL_NET_WT")
    private BigDecimal totalNetWt;
    /**
     * The TRUCKNOTE group holds a document id, a TRUCKNOTE_LOC_ID of up to 64 characters (LOC_ID
     * above allows 8), and two BigInteger keys. Each is set on its own, so a partly filled group
     * is accepted.
     */
    @Column(name = "TRUCKNOTE_DOC_ID", length = 64)
    private String trucknoteDocId;
    @Column(name = "TRUCKNOTE_LINE_REC_KEY")
    private BigInteger trucknoteLineRecKey;
    @Column(name = "TRUCKNOTE_LOC_ID", length = 64)
    private String trucknoteLocId;
    @Column(name = "TRUCKNOTE_REC_KEY")
    private BigInteger trucknoteRecKey;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    @Column(name = "WT_UOM", length = 256)
    private String wtUom;
    /**
     * TIME_STAMP is plain text that only setTimeStamp changes.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    /**
     * NET_PRICE, LIST_PRICE, DISC_CHR and DISC_NUM are stored side by side, and no setter derives
     * netPrice from the others. DISC_CHR is text while DISC_NUM is a number, so nothing here stops
     * them from disagreeing.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * UOM_ID, UNIT_WEIGHT, STK_QTY and UOM_RATIO are independent columns; setting uomRatio, for
     * example, leaves stkQty and uomQty unchanged.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * The class declares no serialVersionUID, so the JVM derives one from the fields. Any field
     * change alters it, and older serialized instances then fail to deserialize with
     * InvalidClassException.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Leaves every field null. JPA and reflective bean tools create instances through this
     * constructor.
     */
    public Pklline() {
    }

    /**
     * Sets only recKey; passing null yields the same state as the no-argument constructor.
     */
    public Pklline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public BigDecimal getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(BigDecimal chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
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

    public BigDecimal getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(BigDecimal grossWt) {
        this.grossWt = grossWt;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    public BigDecimal getLineTotalQty() {
        return lineTotalQty;
    }

    public void setLineTotalQty(BigDecimal lineTotalQty) {
        this.lineTotalQty = lineTotalQty;
    }

    public String getLwhUom() {
        return lwhUom;
    }

    public void setLwhUom(String lwhUom) {
        this.lwhUom = lwhUom;
    }

    public BigDecimal getMeasureH() {
        return measureH;
    }

    public void setMeasureH(BigDecimal measureH) {
        this.measureH = measureH;
    }

    public BigDecimal getMeasureL() {
        return measureL;
    }

    public void setMeasureL(BigDecimal measureL) {
        this.measureL = measureL;
    }

    public BigDecimal getMeasureW() {
        return measureW;
    }

    public void setMeasureW(BigDecimal measureW) {
        this.measureW = measureW;
    }

    public BigDecimal getNetWt() {
        return netWt;
    }

    public void setNetWt(BigDecimal netWt) {
        this.netWt = netWt;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPalletNo() {
        return palletNo;
    }

    public void setPalletNo(String palletNo) {
        this.palletNo = palletNo;
    }

    public Date getPklEndTime() {
        return pklEndTime;
    }

    public void setPklEndTime(Date pklEndTime) {
        this.pklEndTime = pklEndTime;
    }

    public Date getPklStartTime() {
        return pklStartTime;
    }

    public void setPklStartTime(Date pklStartTime) {
        this.pklStartTime = pklStartTime;
    }

    /**
     * Returns the BigInteger as stored, or null if it was never set. Calling intValue() on it
     * throws NullPointerException for an unset line and keeps only the low 32 bits of values above
     * Integer.MAX_VALUE.
     */
    public BigInteger getQty() {
        return qty;
    }

    public void setQty(BigInteger qty) {
        this.qty = qty;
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

    public BigDecimal getTotalGrossWt() {
        return totalGrossWt;
    }

    public void setTotalGrossWt(BigDecimal totalGrossWt) {
        this.totalGrossWt = totalGrossWt;
    }

    public BigDecimal getTotalNetWt() {
        return totalNetWt;
    }

    public void setTotalNetWt(BigDecimal totalNetWt) {
        this.totalNetWt = totalNetWt;
    }

    public String getTrucknoteDocId() {
        return trucknoteDocId;
    }

    public void setTrucknoteDocId(String trucknoteDocId) {
        this.trucknoteDocId = trucknoteDocId;
    }

    public BigInteger getTrucknoteLineRecKey() {
        return trucknoteLineRecKey;
    }

    public void setTrucknoteLineRecKey(BigInteger trucknoteLineRecKey) {
        this.trucknoteLineRecKey = trucknoteLineRecKey;
    }

    public String getTrucknoteLocId() {
        return trucknoteLocId;
    }

    public void setTrucknoteLocId(String trucknoteLocId) {
        this.trucknoteLocId = trucknoteLocId;
    }

    public BigInteger getTrucknoteRecKey() {
        return trucknoteRecKey;
    }

    public void setTrucknoteRecKey(BigInteger trucknoteRecKey) {
        this.trucknoteRecKey = trucknoteRecKey;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getWtUom() {
        return wtUom;
    }

    public void setWtUom(String wtUom) {
        this.wtUom = wtUom;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    /**
     * Returns STK_ID as set; nothing here trims it or checks it against the 32-character column
     * length.
     */
    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}
