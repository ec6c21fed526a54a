/*
 * Adds no behaviour to SubTotal and passes every argument on unchanged; its type alone lets code
 * tell a grand total header item from a sub total.
 */
package com.solrolin.epbpvt.control;

import java.util.Map;

/**
 * The header item of the grand total row or column.
 */
public class GrandTotal extends SubTotal {

    public GrandTotal(Item parentItem, Object key, AnalysisField analysisField, Map<String, Object> recordLevelColumnToValueMapping, boolean textVisible) {
        super(parentItem, key, analysisField, recordLevelColumnToValueMapping, textVisible);
    }
}
