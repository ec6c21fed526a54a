/*
 * Holds one row of values as a serializable bean: the nine fields Enqcrn also has, plus six
 * BigDecimal amounts (stkQty, invQty, uomRatio, netPrice, currRate and discNum). Each setter only
 * stores its argument, and no method combines these amounts, so any product, ratio or conversion
 * among them is computed by the caller from the raw values. Every field starts null, so arithmetic
 * on an unset amount throws NullPointerException.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqdn implements Serializable {

    /**
     * Fixed at 1, so instances serialized before a field was added still deserialize, with that
     * field null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * Kept apart from stkQty; setting one never adjusts the other, whatever uomRatio holds.
     */
    @Column(name = "INV_QTY")
    private BigDecimal invQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * Keeps the exact decimal digits it was given. A caller dividing by it with BigDecimal.divide
     * and no MathContext gets an ArithmeticException for a zero rate, or for a quotient that does
     * not terminate, as with 1 divided by 3.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * Stored as a plain number; nothing here applies it to netPrice.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    public Enqdn() {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Returns null for a row where the column was never set.
     */
    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }
}
