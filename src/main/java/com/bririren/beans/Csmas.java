/*
 * Subclasses the entity without adding columns or methods, so every mapped field and accessor
 * comes from the parent class.
 */
package com.bririren.beans;

import java.io.Serializable;

/**
 * The row of table CSMAS as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Csmas}, whose columns it inherits.
 */
public class Csmas extends com.bririren.pst.entity.Csmas implements Serializable {

    private static final long serialVersionUID = 1L;

    public Csmas() {
    }
}
