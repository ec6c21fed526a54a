/*
 * Declares no state of its own; every value it holds and serializes lives in inherited fields, and
 * this serialVersionUID covers only this subclass.
 */
package com.bririren.beans;

import java.io.Serializable;

/**
 * The row of table POSLINE as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Posline}, whose columns it inherits.
 */
public class Posline extends com.bririren.pst.entity.Posline implements Serializable {

    private static final long serialVersionUID = 1L;

    public Posline() {
    }
}
