/*
 * Holds one row of per-item quantity figures as plain values: on-hand, incoming, reserved,
 * back-ordered and similar BigDecimal quantities, plus a few text fields. Each field has a public
 * getter and setter that only reads or writes it, and @Column gives the column name. No quantity
 * is derived from another here. An available figure such as atpQty is whatever the caller sets,
 * not a result computed from onhandQty and the reserved amounts.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class TmpQtydtl implements Serializable {

    /**
     * Fixed at 1L, so compatible field changes keep older serialized forms readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is a BigDecimal, whose equals compares scale too, so 7 and 7.0 differ. Use compareTo
     * when matching keys numerically.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ATD_QTY")
    private BigDecimal atdQty;
    @Column(name = "ATP_QTY")
    private BigDecimal atpQty;
    /**
     * No length is given for this column, nor for LINE_MSG and LINK_APP_CODE, so the JPA default
     * of 255 applies where the annotation sizes the column. The setter itself accepts a string of
     * any length.
     */
    @Column(name = "COLOR_MAP")
    private String colorMap;
    @Column(name = "DOC_BACKORDER_QTY")
    private BigDecimal docBackorderQty;
    @Column(name = "DOC_LOCATED_QTY")
    private BigDecimal docLocatedQty;
    @Column(name = "DOC_RESERVED_QTY")
    private BigDecimal docReservedQty;
    @Column(name = "INCOMING_QTY")
    private BigDecimal incomingQty;
    @Column(name = "INQC_QTY")
    private BigDecimal inqcQty;
    @Column(name = "LINE_MSG")
    private String lineMsg;
    @Column(name = "LINK_APP_CODE")
    private String linkAppCode;
    /**
     * The minimum order and trigger quantities are stored as given; nothing here compares them
     * with onhandQty or keeps them non-negative.
     */
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;
    @Column(name = "ONHAND_QTY")
    private BigDecimal onhandQty;
    @Column(name = "PACK_QTY")
    private BigDecimal packQty;
    /**
     * An Integer wrapper, so an unset site number is null rather than 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Leaves all quantities null. Arithmetic on a fresh instance throws NullPointerException until
     * each value is set.
     */
    public TmpQtydtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    public BigDecimal getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    public String getColorMap() {
        return colorMap;
    }

    public void setColorMap(String colorMap) {
        this.colorMap = colorMap;
    }

    public BigDecimal getDocBackorderQty() {
        return docBackorderQty;
    }

    public void setDocBackorderQty(BigDecimal docBackorderQty) {
        this.docBackorderQty = docBackorderQty;
    }

    public BigDecimal getDocLocatedQty() {
        return docLocatedQty;
    }

    public void setDocLocatedQty(BigDecimal docLocatedQty) {
        this.docLocatedQty = docLocatedQty;
    }

    public BigDecimal getDocReservedQty() {
        return docReservedQty;
    }

    public void setDocReservedQty(BigDecimal docReservedQty) {
        this.docReservedQty = docReservedQty;
    }

    public BigDecimal getIncomingQty() {
        return incomingQty;
    }

    public void setIncomingQty(BigDecimal incomingQty) {
        this.incomingQty = incomingQty;
    }

    public BigDecimal getInqcQty() {
        return inqcQty;
    }

    public void setInqcQty(BigDecimal inqcQty) {
        this.inqcQty = inqcQty;
    }

    public String getLineMsg() {
        return lineMsg;
    }

    public void setLineMsg(String lineMsg) {
        this.lineMsg = lineMsg;
    }

    public String getLinkAppCode() {
        return linkAppCode;
    }

    public void setLinkAppCode(String linkAppCode) {
        this.linkAppCode = linkAppCode;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }

    public BigDecimal getPackQty() {
        return packQty;
    }

    public void setPackQty(BigDecimal packQty) {
        this.packQty = packQty;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
