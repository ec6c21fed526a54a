package com.solrolin.app.sast3;

import com.bririren.pst.entity.Stkqty;

import java.math.BigDecimal;

/**
 * Stock quantity record with an additional balance quantity
 */
public class ExtendedStkqty extends Stkqty {
    
    /**
     * Extra balance not stored on the base record; null until set.
     */
    private BigDecimal balQty;

    /**
     * Returns the balance quantity
     * @return balQty
     */
    public BigDecimal getBalQty() {
        return balQty;
    }

    /**
     * Sets the balance quantity
     * @param balQty 
     */
    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

}
