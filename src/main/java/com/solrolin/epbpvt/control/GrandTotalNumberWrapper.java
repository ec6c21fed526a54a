/*
 * Adds nothing to SubTotalNumberWrapper and passes every argument on unchanged; its type alone
 * marks a grand total cell value apart from a sub total value.
 */
package com.solrolin.epbpvt.control;

import java.util.Vector;

/**
 * The value of a grand total cell.
 */
public class GrandTotalNumberWrapper extends SubTotalNumberWrapper {

    public GrandTotalNumberWrapper(Object number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector, boolean special) {
        super(number, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector, special);
    }
}
