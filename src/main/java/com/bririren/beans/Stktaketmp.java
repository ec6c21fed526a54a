/*
 * Adds three attribute-id columns to the inherited STKTAKETMP row, each kept in a private field
 * behind a plain getter and setter with no other logic.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * The row of table STKTAKETMP as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Stktaketmp}, whose columns it inherits. The fields declared here are the further
 * columns of that table that callers of this class reach by name.
 */
public class Stktaketmp extends com.bririren.pst.entity.Stktaketmp implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * All three columns are mapped at 16 characters. The setters store any string as given, so
     * nothing in this class holds a value to that width.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    public Stktaketmp() {
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }
}
