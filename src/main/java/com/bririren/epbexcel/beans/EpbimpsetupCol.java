/*
 * Adds no fields or behaviour of its own: every column and accessor comes from the entity
 * superclass. The public no-argument constructor keeps it creatable by reflection and bean tools.
 */
package com.bririren.epbexcel.beans;

import java.io.Serializable;

/**
 * A row of table EPBIMPSETUP_COL (one column of an Excel import setup) as the importer reads it:
 * the same table as the entity {@link com.bririren.pst.entity.EpbimpsetupCol}, whose columns it
 * inherits (COL_DESC included).
 */
public class EpbimpsetupCol extends com.bririren.pst.entity.EpbimpsetupCol implements Serializable {

    private static final long serialVersionUID = 1L;

    public EpbimpsetupCol() {
    }
}
