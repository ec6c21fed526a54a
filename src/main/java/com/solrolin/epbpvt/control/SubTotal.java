/*
 * Extends Item with one flag, fixed at construction, that tells whether this subtotal header cell
 * draws its text; everything else comes from Item.
 */
package com.solrolin.epbpvt.control;

import java.util.Map;

/**
 * The header item of a subtotal row or column; its text shows only in the first cell.
 */
public class SubTotal extends Item {

    private final boolean textVisible;

    public SubTotal(Item parentItem, Object key, AnalysisField analysisField, Map<String, Object> recordLevelColumnToValueMapping, boolean textVisible) {
        super(parentItem, key, analysisField, recordLevelColumnToValueMapping);
        this.textVisible = textVisible;
    }

    public boolean isTextVisible() {
        return textVisible;
    }
}
