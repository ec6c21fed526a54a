package com.solrolin.epbtls.internal.customize;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one quantity and a delivery date for a line split; both may be null.
 */
public class SplitLine implements Serializable {

    private BigDecimal qty;
    private Date comDlyDate;

    /**
     * @return the qty
     */
    public BigDecimal getQty() {
        return qty;
    }

    /**
     * @param qty the qty to set
     */
    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * @return the comDlyDate
     */
    public Date getComDlyDate() {
        return comDlyDate;
    }

    /**
     * @param comDlyDate the comDlyDate to set
     */
    public void setComDlyDate(Date comDlyDate) {
        this.comDlyDate = comDlyDate;
    }
}
