/*
 * A serializable bean of three strings with get/set pairs and a no-argument constructor. Every
 * field starts as null and is stored unchanged, so srnId stays null unless it is set.
 */
package com.bririren.epbposcustom.beans;

import java.io.Serializable;

/**
 * One item of an order placed with the campaign (education offer) service: model number (mpn),
 * bar code (upc) and, for an item bound to a main item, that item's serial number (srnId).
 */
public class BaozunOrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mpn;
    private String upc;
    private String srnId;

    public BaozunOrderItem() {
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }
}
