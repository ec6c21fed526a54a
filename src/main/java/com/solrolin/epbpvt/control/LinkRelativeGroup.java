/*
 * Holds a group title and a flag telling whether this cell shows it; both are fixed at
 * construction.
 */
package com.solrolin.epbpvt.control;

/**
 * The title over a group of link relative (change between periods) columns; shown only in the
 * group's first cell.
 */
public class LinkRelativeGroup {

    private final String displayName;
    private final boolean textVisible;

    public LinkRelativeGroup(String displayName, boolean textVisible) {
        this.displayName = displayName;
        this.textVisible = textVisible;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isTextVisible() {
        return textVisible;
    }

    @Override
    public String toString() {
        // A null name prints as empty text instead of "null", so a group without a title renders
        // blank.
        return displayName == null ? "" : displayName;
    }
}
