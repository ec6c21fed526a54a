/*
 * Carries the values a user can filter the kitchen-order transfer by, with one getter and setter
 * per field and no checks. A field left null holds no criterion value.
 */
package com.solrolin.app.barcodeprn.beans;

import java.util.Date;

/**
 * Search criteria of the kitchen-order (KC) transfer dialog of BARCODEPRN; every field starts
 * null.
 */
public class BarcodeprnEnqkcSearch implements java.io.Serializable {

    private String docId;
    /**
     * docDate and dlyDate are kept as given: the setters store the caller's Date objects, so later
     * changes to those objects show through here.
     */
    private Date docDate;
    private Date dlyDate;
    private String stkId;
    private String menuId;
    private String custId;
    private String timeslotId;
    private String whpackageId;
    /**
     * This is a Character, so null is possible and differs from any flag value.
     */
    private Character statusFlg;
    private String name;
    private String ourRef;

    /**
     * Lets reflective tools create an empty set of criteria before filling it.
     */
    public BarcodeprnEnqkcSearch() {
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }
}
