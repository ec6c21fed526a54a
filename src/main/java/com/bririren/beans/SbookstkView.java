/*
 * Holds one row of six string columns: organisation, book, model, name, stock and unit ids. Each
 * field is tagged with its source column name and length and is read and written only through its
 * own getter and setter, which store values unchanged. After the no-argument constructor every
 * field is null.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class SbookstkView implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The lengths are mapping metadata only: setOrgId stores a nine-character value as readily as
     * an eight-character one, so any length check must happen before the value reaches the
     * database.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public SbookstkView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
