/*
 * Holds one summary row as a serializable bean with @Column-mapped fields. It has no tag id, so
 * each row stands for a stock item rather than a single tag.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * The count of tags read per stock item, with its name and model.
 */
public class RfidSummary implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * qty is a boxed Integer and reads null until it is set.
     */
    @Column(name = "QTY")
    private Integer qty;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "STK_NAME")
    private String stkName;

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }
}
