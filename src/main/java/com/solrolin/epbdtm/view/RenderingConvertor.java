/*
 * The contract every table cell convertor keeps: a value, its row and the table parameters go in,
 * and display text or null comes out.
 */
package com.solrolin.epbdtm.view;

import java.util.Map;

/**
 * Turns the value of a table cell into the text shown for it. A null result means "no
 * conversion": the table shows the value as it is.
 */
public interface RenderingConvertor {

    /**
     * @param columnName the (upper case) column of the cell
     * @param value the cell value
     * @param row the whole row, column name to value
     * @param parameter the parameters registered on the table model (CHARSET, ORG_ID, ...)
     */
    String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter);

    /**
     * The same conversion where no column is known.
     */
    default String getConvertedValueString(Object value, Map<String, Object> row, Map<String, Object> parameter) {
        // Convertors that look at columnName receive null here and must handle it.
        return getConvertedValueString(null, value, row, parameter);
    }

    /**
     * Releases what the convertor holds (statements, caches).
     */
    default void close() {
    }
}
