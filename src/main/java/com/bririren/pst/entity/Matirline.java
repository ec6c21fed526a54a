/*
 * Holds one MATIRLINE row: a narrower set of key, quantity, price, stock and store fields, each
 * bound to a column by @Column. The plain accessors store and return values without checks. No
 * quantity or price is computed here: initQty, matiQty, stkQty, uomQty, costPrice and trnCostPrice
 * are all independent. No serialVersionUID is declared, so Java derives it from the class shape.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATIRLINE.
 */
@Table(name = "MATIRLINE")
public class Matirline implements Serializable {

    /**
     * recKey is a BigDecimal, while masRecKey and mainRecKey are BigInteger. Comparing them takes
     * a conversion, e.g. new BigDecimal(masRecKey).compareTo(recKey) == 0, since equals would also
     * compare scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A Character wrapper, so null means no line type. The class defines no default or allowed
     * codes.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "INIT_QTY")
    private BigDecimal initQty;
    @Column(name = "MATI_QTY")
    private BigDecimal matiQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    /**
     * uomRatio is stored as given. It is never applied to uomQty or stkQty here.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Leaves every field null.
     */
    public Matirline() {
    }

    /**
     * Sets only recKey. All other fields stay null until set.
     */
    public Matirline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getInitQty() {
        return initQty;
    }

    public void setInitQty(BigDecimal initQty) {
        this.initQty = initQty;
    }

    public BigDecimal getMatiQty() {
        return matiQty;
    }

    public void setMatiQty(BigDecimal matiQty) {
        this.matiQty = matiQty;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    /**
     * Accepts null. mainRecKey is not checked against masRecKey or recKey.
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
