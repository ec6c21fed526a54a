/*
 * Holds one row of stock-take data as fourteen String properties, each with a matching getter and
 * setter, so callers fill it one field at a time and read the values back unchanged. Nothing is
 * validated, parsed or converted: even the quantity arrives as text, and every property starts as
 * null until it is set.
 */
package com.solrolin.app.stktake.internal;

public class StktakeAdapterBean {
    private String pluId;
    /**
     * Kept as text, not a number, so any parsing or range check of the count is left to whoever
     * reads it; a blank or non-numeric value is stored as given.
     */
    private String takeQty;
    /**
     * The four batch fields and the five stkattr fields below are independent slots with no order
     * or dependency enforced among them; setting batchId2 does not require batchId1.
     */
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;
    private String srnId;
    private String stkId;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String zoneId;

    /**
     * Leaves every field null, so a caller must set each property it later reads; a getter returns
     * null for anything never set.
     */
    public StktakeAdapterBean() {
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getTakeQty() {
        return takeQty;
    }

    public void setTakeQty(String takeQty) {
        this.takeQty = takeQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
