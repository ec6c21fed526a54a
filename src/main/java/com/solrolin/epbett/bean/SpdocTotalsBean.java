/*
 * Holds a document's totals as ready-made text, one String per figure, with no arithmetic, parsing
 * or formatting of its own. Each field has a plain getter and setter, so whatever a caller stores,
 * including null or an unformatted number, comes back unchanged. The starting values decide what a
 * reader sees before any setter runs. Most fields start as an empty string, the two profit
 * percentages start as "0%", the discount rate comes from EpbCommonSysUtility when each instance
 * is built, and homeTotalCostString starts as null. The fields are independent, so no setter keeps
 * any other field in step.
 */
package com.solrolin.epbett.bean;

import com.solrolin.epbett.util.EpbCommonSysUtility;

/**
 * No field is final and no method is synchronized, so an instance shared across threads needs the
 * caller's own coordination.
 */
public class SpdocTotalsBean {

    /**
     * Empty-string defaults let callers concatenate or display a field without a null check until
     * it has been set.
     */
    private String lineCountString = "";
    private String totalStkQtyString = "";
    /**
     * grantTotalString is kept apart from homeGrantTotalString, and setting one leaves the other
     * untouched; the same holds for the other plain and home pairs.
     */
    private String grantTotalString = "";
    private String totalTaxString = "";
    private String totalNetString = "";
    private String beforeDiscString = "";
    private String totalDiscString = "";
    private String totalAftDiscString = "";
    private String totalWeightString = "";
    private String totalVolumnString = "";
    private String totalCompleteQtyString = "";
    private String totalProfitAmtString = "";
    private String totalTrnProfitAmtString = "";
    private String totalCostString = "";
    private String totalTrnCostString = "";
    /**
     * Starts as "0%" rather than empty, so the percentage reads as zero before any profit is
     * stored; trnProfitString below follows the same rule.
     */
    private String profitString = "0%";
    private String trnProfitString = "0%";
    private String homeGrantTotalString = "";
    private String homeTotalTaxString = "";
    private String homeTotalNetString = "";
    private String totalChargeString = "";
    private String homeTotalChargeString = "";
    /**
     * Unlike its neighbours this field has no initializer, so getHomeTotalCostString returns null
     * until setHomeTotalCostString runs, and code that calls methods on the result must guard
     * against that.
     */
    private String homeTotalCostString;
    private String docCountString = "";
    private String totalLineTotalString = "";
    private String totalRetailString = "";
    /**
     * Set by calling EpbCommonSysUtility.getDefDiscChr() each time an instance is created, so a
     * later change in what that method returns affects only beans built afterwards, and an
     * exception thrown there makes construction fail.
     */
    private String totalDiscRateString = EpbCommonSysUtility.getDefDiscChr();

    public String getBeforeDiscString() {
        return beforeDiscString;
    }

    public void setBeforeDiscString(String beforeDiscString) {
        this.beforeDiscString = beforeDiscString;
    }

    public String getLineCountString() {
        return lineCountString;
    }

    public void setLineCountString(String lineCountString) {
        this.lineCountString = lineCountString;
    }

    public String getTotalWeightString() {
        return totalWeightString;
    }

    public void setTotalWeightString(String totalWeightString) {
        this.totalWeightString = totalWeightString;
    }

    public String getTotalStkQtyString() {
        return totalStkQtyString;
    }

    public void setTotalStkQtyString(String totalStkQtyString) {
        this.totalStkQtyString = totalStkQtyString;
    }

    public String getTotalNetString() {
        return totalNetString;
    }

    public void setTotalNetString(String totalNetString) {
        this.totalNetString = totalNetString;
    }

    public String getTotalDiscString() {
        return totalDiscString;
    }

    public void setTotalDiscString(String totalDiscString) {
        this.totalDiscString = totalDiscString;
    }

    public String getTotalTaxString() {
        return totalTaxString;
    }

    public void setTotalTaxString(String totalTaxString) {
        this.totalTaxString = totalTaxString;
    }

    public String getGrantTotalString() {
        return grantTotalString;
    }

    public void setGrantTotalString(String grantTotalString) {
        this.grantTotalString = grantTotalString;
    }

    public String getTotalAftDiscString() {
        return totalAftDiscString;
    }

    public void setTotalAftDiscString(String totalAftDiscString) {
        this.totalAftDiscString = totalAftDiscString;
    }

    public String getTotalVolumnString() {
        return totalVolumnString;
    }

    public void setTotalVolumnString(String totalVolumnString) {
        this.totalVolumnString = totalVolumnString;
    }

    public String getTotalCompleteQtyString() {
        return totalCompleteQtyString;
    }

    public void setTotalCompleteQtyString(String totalCompleteQtyString) {
        this.totalCompleteQtyString = totalCompleteQtyString;
    }

    public String getProfitString() {
        return profitString;
    }

    /**
     * Replaces the "0%" default outright and adds no percent sign, so the caller must supply the
     * full text.
     */
    public void setProfitString(String profitString) {
        this.profitString = profitString;
    }

    public String getTrnProfitString() {
        return trnProfitString;
    }

    /**
     * Like setProfitString, this stores the text as given, and null here would replace the "0%"
     * default with null.
     */
    public void setTrnProfitString(String trnProfitString) {
        this.trnProfitString = trnProfitString;
    }

    public String getTotalCostString() {
        return totalCostString;
    }

    public void setTotalCostString(String totalCostString) {
        this.totalCostString = totalCostString;
    }

    public String getTotalTrnCostString() {
        return totalTrnCostString;
    }

    public void setTotalTrnCostString(String totalTrnCostString) {
        this.totalTrnCostString = totalTrnCostString;
    }

    public String getTotalProfitAmtString() {
        return totalProfitAmtString;
    }

    public void setTotalProfitAmtString(String totalProfitAmtString) {
        this.totalProfitAmtString = totalProfitAmtString;
    }

    public String getTotalTrnProfitAmtString() {
        return totalTrnProfitAmtString;
    }

    public void setTotalTrnProfitAmtString(String totalTrnProfitAmtString) {
        this.totalTrnProfitAmtString = totalTrnProfitAmtString;
    }   

    public String getHomeGrantTotalString() {
        return homeGrantTotalString;
    }

    public void setHomeGrantTotalString(String homeGrantTotalString) {
        this.homeGrantTotalString = homeGrantTotalString;
    }

    public String getHomeTotalNetString() {
        return homeTotalNetString;
    }

    public void setHomeTotalNetString(String homeTotalNetString) {
        this.homeTotalNetString = homeTotalNetString;
    }

    public String getHomeTotalTaxString() {
        return homeTotalTaxString;
    }

    public void setHomeTotalTaxString(String homeTotalTaxString) {
        this.homeTotalTaxString = homeTotalTaxString;
    }

    public String getTotalChargeString() {
        return totalChargeString;
    }

    public void setTotalChargeString(String totalChargeString) {
        this.totalChargeString = totalChargeString;
    }

    public String getHomeTotalChargeString() {
        return homeTotalChargeString;
    }

    public void setHomeTotalChargeString(String homeTotalChargeString) {
        this.homeTotalChargeString = homeTotalChargeString;
    }

    public String getHomeTotalCostString() {
        return homeTotalCostString;
    }

    /**
     * Passing null here puts the field back in its starting state, since it begins as null.
     */
    public void setHomeTotalCostString(String homeTotalCostString) {
        this.homeTotalCostString = homeTotalCostString;
    }

    public String getDocCountString() {
        return docCountString;
    }

    public void setDocCountString(String docCountString) {
        this.docCountString = docCountString;
    }

    public void setTotalLineTotalString(String totalLineTotalString) {
        this.totalLineTotalString = totalLineTotalString;
    }

    public String getTotalLineTotalString() {
        return totalLineTotalString;
    }

    public void setTotalRetailString(String totalRetailString) {
        this.totalRetailString = totalRetailString;
    }

    public String getTotalRetailString() {
        return totalRetailString;
    }

    public String getTotalDiscRateString() {
        return totalDiscRateString;
    }

    /**
     * Overwrites the default taken from EpbCommonSysUtility; once it is replaced, this bean keeps
     * no copy of that default.
     */
    public void setTotalDiscRateString(String totalDiscRateString) {
        this.totalDiscRateString = totalDiscRateString;
    }
    
    
}
