/*
 * Adds to NumberWrapper a type code that tells a grand total, a subtotal and a plain cell apart;
 * the constructor sets it once and it never changes.
 */
package com.solrolin.epbpvt.control;

import java.util.Vector;

/**
 * The occupancy (percent) value of a cell: type 2 of a grand total, 1 of a subtotal, 0 of a
 * plain cell.
 */
public class OccupiedNumberWrapper extends NumberWrapper {

    private final int type;

    public OccupiedNumberWrapper(Object number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector, int type) {
        super(number, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
