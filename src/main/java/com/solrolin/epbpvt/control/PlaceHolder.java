/*
 * Adds no state or behaviour to Item; the class alone marks a header cell as a placeholder rather
 * than a real item.
 */
package com.solrolin.epbpvt.control;

import java.util.Map;

/**
 * An item that only keeps the place of a header cell (sorted after the real items).
 */
public class PlaceHolder extends Item {

    public PlaceHolder(Item parentItem, Object key, AnalysisField analysisField, Map<String, Object> recordLevelColumnToValueMapping) {
        super(parentItem, key, analysisField, recordLevelColumnToValueMapping);
    }
}
