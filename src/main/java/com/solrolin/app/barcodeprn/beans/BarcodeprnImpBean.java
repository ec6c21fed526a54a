/*
 * Every field is a String, so whatever is pasted is kept even when malformed.
 * BarcodeprnImpColumnIndicationSwitch reads these properties by name ("stkId", "printTimes",
 * "stkattr1" and so on) and checks the text. Renaming a getter silently disables its check,
 * because that switch treats a property it cannot read as acceptable.
 */
package com.solrolin.app.barcodeprn.beans;

/**
 * One pasted row of the BARCODEPRN import grid: the item, its unit and attributes, the number of
 * labels and the prices to print, all as the text pasted in.
 */
public class BarcodeprnImpBean implements java.io.Serializable {

    private String pluId;
    private String stkId;
    private String name;
    private String model;
    private String uomId;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    /**
     * Kept as text so a value like "2.5" or "x" survives the paste and can be flagged rather than
     * lost.
     */
    private String printTimes;
    /**
     * Prices may contain grouping commas, which the checker removes before parsing.
     */
    private String netPrice;
    private String retailNetPrice;

    /**
     * Reflective tools need this to create a row before filling it from the paste.
     */
    public BarcodeprnImpBean() {
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(String printTimes) {
        this.printTimes = printTimes;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(String retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }
}
