/*
 * Holds eight search values (five strings, two Character flags and one Date) in a plain mutable
 * bean whose getters and setters read and write each field directly, with no checks.
 */
package com.solrolin.app.barcodeprn.beans;

import java.util.Date;

public class BarcodeprnEnqdocSearch {
    private String stkId;
    private String model;
    private String pluId;
    /**
     * Boxed Character rather than char, so with no initializer this field and lineType start null
     * until set.
     */
    private Character statusFlg;
    private Character lineType;
    /**
     * The Date is stored by reference, so a caller that later changes the Date it passed to
     * setDocDate also changes what getDocDate returns.
     */
    private Date docDate;
    private String locId;
    private String docId;

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
