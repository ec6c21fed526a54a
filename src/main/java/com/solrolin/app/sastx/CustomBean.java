/*
 * Immutable pair of a customer ID and a currency ID. CustomView passes it as the row bean when it
 * asks a TransformSupport for a display name.
 */
package com.solrolin.app.sastx;

public class CustomBean {

    private final String custId;
    private final String currId;

    public CustomBean(String custId, String currId) {
        this.custId = custId;
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCurrId() {
        return currId;
    }
    
}
