/*
 * Adds no fields or behavior to its parent; it only declares Serializable itself and pins the
 * stream version at 1L.
 */
package com.bririren.beans;

import java.io.Serializable;

/**
 * The row of table CRMOPP as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Crmopp}, whose columns it inherits.
 */
public class Crmopp extends com.bririren.pst.entity.Crmopp implements Serializable {

    private static final long serialVersionUID = 1L;

    public Crmopp() {
    }
}
