/*
 * Adds only a fixed serialization ID and a no-argument constructor; all columns and accessors come
 * from the superclass.
 */
package com.bririren.beans;

import java.io.Serializable;

/**
 * The row of table PLUMASPUR as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Plumaspur}, whose columns it inherits.
 */
public class Plumaspur extends com.bririren.pst.entity.Plumaspur implements Serializable {

    private static final long serialVersionUID = 1L;

    public Plumaspur() {
    }
}
