/*
 * Holds one record of column values and gives each a plain getter and setter. The values are a
 * decimal record key, three further BigInteger keys, batch and stock-attribute codes, descriptive
 * text, a unit ratio, and two pairs of quantities. The @Column annotations give the column names
 * and text lengths. Nothing here derives one value from another or checks any of them. Unlike the
 * other two records in this package, it has no date or user audit fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Because equals and hashCode are not overridden, equality is by object identity. Two cards
 * holding the same recKey are different entries in a set.
 */
public class Invtakecard implements Serializable {

    /**
     * The fixed value keeps serialized cards readable after fields are added. Changing it makes
     * older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key is a BigDecimal, while mainRecKey, masRecKey and oriRecKey are BigInteger. Comparing
     * recKey with one of those needs a conversion such as recKey.toBigIntegerExact(), which throws
     * ArithmeticException if the decimal has a fractional part.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * actStkQty and actUomQty sit apart from stkQty and uomQty. All four are stored separately and
     * never recalculated from uomRatio, so a caller that changes one must keep the others in step.
     */
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    @Column(name = "ACT_UOM_QTY")
    private BigDecimal actUomQty;

    /**
     * batchId1 allows 32 characters and batchId2 to batchId4 allow 256, as in the other records.
     * The setters do not enforce either length.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    @Column(name = "CARD_NO", length = 128)
    private String cardNo;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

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

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * Stored as given, with no check that stops a zero or null ratio; this matters to any code
     * that divides by it.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    /**
     * Leaves every field null, including all four quantities.
     */
    public Invtakecard() {
    }

    /**
     * Sets only the key and leaves the quantities null, so getActStkQty().subtract(x) straight
     * after this constructor throws NullPointerException.
     */
    public Invtakecard(BigDecimal recKey) {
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public BigDecimal getActUomQty() {
        return actUomQty;
    }

    public void setActUomQty(BigDecimal actUomQty) {
        this.actUomQty = actUomQty;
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    /**
     * Changing the ratio does not rescale stkQty, uomQty or the act quantities.
     */
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    /**
     * Updating uomQty leaves actUomQty and stkQty unchanged.
     */
    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }
}
