/*
 * Holds one log row as plain fields: a BigDecimal record key, a text timestamp, a quantity, three
 * BigInteger reference keys and a site number, each mapped by @Column to its column name.
 * Accessors read and write the fields directly with no checks. Unlike the neighbouring classes, it
 * has no audit user or date fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class DpPoolLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The quantity is stored as given, keeps its scale, and may be null.
     */
    @Column(name = "COM_UOM_QTY")
    private BigDecimal comUomQty;

    @Column(name = "DP_MAS_REC_KEY")
    private BigInteger dpMasRecKey;

    @Column(name = "DP_REC_KEY")
    private BigInteger dpRecKey;

    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;

    /**
     * An Integer wrapper, so the value is null when unset; unboxing null throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public DpPoolLog() {
    }

    public DpPoolLog(BigDecimal recKey) {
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

    public BigDecimal getComUomQty() {
        return comUomQty;
    }

    public void setComUomQty(BigDecimal comUomQty) {
        this.comUomQty = comUomQty;
    }

    public BigInteger getDpMasRecKey() {
        return dpMasRecKey;
    }

    public void setDpMasRecKey(BigInteger dpMasRecKey) {
        this.dpMasRecKey = dpMasRecKey;
    }

    public BigInteger getDpRecKey() {
        return dpRecKey;
    }

    public void setDpRecKey(BigInteger dpRecKey) {
        this.dpRecKey = dpRecKey;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
