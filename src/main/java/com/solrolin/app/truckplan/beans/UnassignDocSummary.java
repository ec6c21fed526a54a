/*
 * Carries counts for one zone as a mutable bean: a zone identifier plus postal-code, customer and
 * document counts, all null until set.
 */
package com.solrolin.app.truckplan.beans;

public class UnassignDocSummary {
    private String dzoneId;
    private Short noOfPostalcode;
    private Short noOfCustToDeliver;
    private Short noOfDoc;

    public UnassignDocSummary() {
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public Short getNoOfPostalcode() {
        return noOfPostalcode;
    }

    public void setNoOfPostalcode(Short noOfPostalcode) {
        this.noOfPostalcode = noOfPostalcode;
    }

    public Short getNoOfCustToDeliver() {
        return noOfCustToDeliver;
    }

    /**
     * Fills noOfCustToDeliver, the value getNoOfCustToDeliver returns; like the other counts it
     * may be set to null.
     */
    public void setNoOfCustomerToDeliver(Short noOfCustToDeliver) {
        this.noOfCustToDeliver = noOfCustToDeliver;
    }

    public Short getNoOfDoc() {
        return noOfDoc;
    }

    public void setNoOfDoc(Short noOfDoc) {
        this.noOfDoc = noOfDoc;
    }
    
}
