package com.bririren.epbexcel.beans;

import java.io.Serializable;

/**
 * A row of table EPBIMPSETUP (Excel import setup) as the importer reads it: the same table as the
 * entity {@link com.bririren.pst.entity.Epbimpsetup}, whose columns it inherits (REMARK and
 * TITLE_LINE_NO included).
 */
public class Epbimpsetup extends com.bririren.pst.entity.Epbimpsetup implements Serializable {

    private static final long serialVersionUID = 1L;

    public Epbimpsetup() {
    }
}
