/*
 * A serializable holder for one receiving line, filled and read through plain get/set pairs. No
 * setter validates or converts, so any field can be null. Nothing here computes one quantity from
 * another.
 */
package com.bririren.app.xpos.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * One line of a stock document shown for receiving: the item, its unit and quantities ordered,
 * received, posted and still open.
 */
public class DisplayItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The line's own key is a BigDecimal while masRecKey is a BigInteger, so callers comparing the
     * two must convert one of them.
     */
    private BigDecimal recKey;
    private BigInteger masRecKey;
    private BigDecimal lineNo;
    private String stkId;
    private String name;
    private String uom;
    /**
     * The four quantities are stored exactly as set. balanceQty is never derived here from uomQty,
     * receiveQty or postQty, so any relation among them is kept by whoever fills the bean.
     */
    private BigDecimal uomQty;
    private BigDecimal receiveQty;
    private BigDecimal postQty;
    private BigDecimal balanceQty;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getReceiveQty() {
        return receiveQty;
    }

    public void setReceiveQty(BigDecimal receiveQty) {
        this.receiveQty = receiveQty;
    }

    public BigDecimal getPostQty() {
        return postQty;
    }

    public void setPostQty(BigDecimal postQty) {
        this.postQty = postQty;
    }

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }
}
