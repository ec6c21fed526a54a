/*
 * Holds a single line record as a Serializable JavaBean: its own key, three related keys, a line
 * type and number, stock id, name, unit, price and quantities. Each field carries an @Column
 * mapping and is read or replaced through a plain getter and setter, with no checks and no derived
 * values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Quotlineview implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams readable after compatible field changes; a field
     * added later reads as null from older streams.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * The row's own key is a BigDecimal but MAIN_REC_KEY, MAS_REC_KEY and REF_REC_KEY are
     * BigInteger, so matching them needs a conversion. A recKey of 1001 and a masRecKey of 1001
     * are unequal under equals, while new BigDecimal(masRecKey).compareTo(recKey) returns 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * LINE_NO is a BigDecimal, so sort or compare lines with compareTo; equals treats 2 and 2.0 as
     * different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * UOM_QTY and STK_QTY are stored side by side, and the bean derives neither from the other or
     * from UOM_ID.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    public Quotlineview() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
