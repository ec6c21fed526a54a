/*
 * Holds one OUTR3PLLINE row as a mutable bean with a fixed serialVersionUID. It holds item ids and
 * a name, two unit fields, several BigDecimal quantities and measures, two Character flags, a line
 * number and two keys. Each getter and setter only reads or writes its field. The accessors follow
 * a different order from the fields: the stkId, pluId, name, uom and uomId pairs come last.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OUTR3PLLINE: lines of 3PL stock-out documents.
 */
@Table(name = "OUTR3PLLINE")
public class Outr3plline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * uom and uomId are two separate String columns of length 16; setting one does not fill the
     * other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * completeFlg and lineType are Character wrappers, so an unset value reads as null, and
     * unboxing it into a char throws NullPointerException.
     */
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "IN3PL_QTY")
    private BigDecimal in3plQty;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * stkQty, uomQty and uomRatio are stored as given. This class works out none of them from the
     * others, so a change to one leaves the rest unchanged.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    /**
     * The unit of unitWeight is kept in this separate String of up to 256 characters; unitWeight
     * itself is a bare number with no unit attached.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * masRecKey and mainRecKey are BigInteger while recKey is BigDecimal, so a recKey value must
     * be converted, for example with toBigInteger(), which drops any fraction.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public Outr3plline() {
    }

    /**
     * Sets only recKey; the other nineteen fields stay null.
     */
    public Outr3plline(BigDecimal recKey) {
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

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigDecimal getIn3plQty() {
        return in3plQty;
    }

    public void setIn3plQty(BigDecimal in3plQty) {
        this.in3plQty = in3plQty;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
