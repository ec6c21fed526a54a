package com.bririren.epbexcel.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * A row of table EPBIMPSETUP_COL (one column of an Excel import setup) as the importer reads it:
 * the same table as the entity {@link com.bririren.pst.entity.EpbimpsetupCol}, whose columns it
 * inherits. The field declared here is the further column of that table that the importer reads.
 */
public class EpbimpsetupCol extends com.bririren.pst.entity.EpbimpsetupCol implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "COL_DESC", length = 256)
    private String colDesc;

    public EpbimpsetupCol() {
    }

    public String getColDesc() {
        return colDesc;
    }

    public void setColDesc(String colDesc) {
        this.colDesc = colDesc;
    }
}
