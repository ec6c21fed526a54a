/*
 * Holds one summary row as a mutable bean. It stores driver and zone identifiers, a document
 * identifier, three counts, a delivery date and a ready time. Each field is read and written only
 * through its own getter and setter, with no checks, and every field stays null after construction
 * until set.
 */
package com.solrolin.app.truckplan.beans;

import java.util.Date;

public class TruckplanSummary {
    private String driverId;
    private String dzoneId;

    private String trucknoteDocId;
    /**
     * The counts are Short wrappers, so each may be null; unboxing a null count into a primitive
     * short throws NullPointerException.
     */
    private Short noOfPostalcode;
    private Short noOfCustomerToDeliver;
    private Short noOfDoc;
    /**
     * The setter stores the caller's Date reference as given, so later changes to that Date object
     * show through getDlyDate.
     */
    private Date dlyDate;
    /**
     * Kept as free text; no time format is enforced here.
     */
    private String readyTime;

    public TruckplanSummary() {
    }


    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }


    public String getTrucknoteDocId() {
        return trucknoteDocId;
    }

    public void setTrucknoteDocId(String trucknoteDocId) {
        this.trucknoteDocId = trucknoteDocId;
    }

    public Short getNoOfPostalcode() {
        return noOfPostalcode;
    }

    public void setNoOfPostalcode(Short noOfPostalcode) {
        this.noOfPostalcode = noOfPostalcode;
    }

    public Short getNoOfCustomerToDeliver() {
        return noOfCustomerToDeliver;
    }

    public void setNoOfCustomerToDeliver(
            Short noOfCustomerToDeliver) {
        this.noOfCustomerToDeliver = noOfCustomerToDeliver;
    }


    public Short getNoOfDoc() {
        return noOfDoc;
    }

    public void setNoOfDoc(Short noOfDoc) {
        this.noOfDoc = noOfDoc;
    }


    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

}
