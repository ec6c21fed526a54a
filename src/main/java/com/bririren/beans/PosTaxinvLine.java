/*
 * Adds no fields or methods, so its state and serialized data come from the superclass; this
 * serialVersionUID governs only this subclass's own layer.
 */
package com.bririren.beans;

import java.io.Serializable;

/**
 * The row of table POS_TAXINV_LINE as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.PosTaxinvLine}, whose columns it inherits.
 */
public class PosTaxinvLine extends com.bririren.pst.entity.PosTaxinvLine implements Serializable {

    private static final long serialVersionUID = 1L;

    public PosTaxinvLine() {
    }
}
