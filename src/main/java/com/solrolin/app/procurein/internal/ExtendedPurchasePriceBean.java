/*
 * Holds one supplier's price for an item. It adds the supplier id and name, currency, unit of
 * measure, a unit ratio and a record key to the price fields inherited from PurchasePriceBean. The
 * class has no logic: each getter returns what its setter last stored, and every field is null
 * until it is set.
 */
package com.solrolin.app.procurein.internal;

import com.solrolin.epbett.bean.PurchasePriceBean;

import java.math.BigDecimal;

/**
 * A purchase price of a supplier for the selected item, as listed in the price table: the price
 * book price plus the supplier, its name, the currency and the unit the price is quoted in.
 */
public class ExtendedPurchasePriceBean extends PurchasePriceBean {

    private String suppId;
    private String suppName;
    private String currId;
    private String uom;
    /**
     * Stored exactly as given; nothing in this class applies the ratio to the inherited price or
     * to the unit.
     */
    private BigDecimal uomRatio;
    /**
     * Kept as a BigDecimal like the other numeric fields, and never checked or generated here.
     */
    private BigDecimal recKey;

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
