/*
 * Extends NumberWrapper with one immutable flag, set by the constructor, so a subtotal value
 * computed on its own can be told apart from one summed from the cells shown.
 */
package com.solrolin.epbpvt.control;

import java.util.Vector;

/**
 * The value of a subtotal cell.
 */
public class SubTotalNumberWrapper extends NumberWrapper {

    private final boolean special;

    /**
     * @param special a total computed apart (not the sum of the cells shown)
     */
    public SubTotalNumberWrapper(Object number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector, boolean special) {
        super(number, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector);
        this.special = special;
    }

    public boolean isSpecial() {
        return special;
    }
}
