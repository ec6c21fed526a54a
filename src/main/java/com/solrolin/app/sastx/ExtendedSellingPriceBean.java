package com.solrolin.app.sastx;

import com.solrolin.epbett.bean.SellingPriceBean;

/**
 * Adds an spbType character to the inherited selling price fields.
 */
public class ExtendedSellingPriceBean extends SellingPriceBean{
    private Character spbType;

    /**
     * @return the spbType
     */
    public Character getSpbType() {
        return spbType;
    }

    /**
     * @param spbType the spbType to set
     */
    public void setSpbType(Character spbType) {
        this.spbType = spbType;
    }
}
