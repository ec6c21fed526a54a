/*
 * Holder for a named table layout. A null column sequence or sorting map is replaced by an empty
 * one, and the getters return copies, so changing a result leaves the stored layout as it was.
 */
package com.bririren.framework;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * A saved table layout: a name, the column sequence and the column sortings.
 */
class TableTemplate {

    private final String templateName;
    private final String[] columnSequence;
    /**
     * Column name to a Boolean flag; the LinkedHashMap keeps insertion order, and the copy
     * returned by the getter keeps it too.
     */
    private final LinkedHashMap<String, Boolean> columnSortings;

    TableTemplate(String templateName, String[] columnSequence, LinkedHashMap<String, Boolean> columnSortings) {
        this.templateName = templateName;
        this.columnSequence = columnSequence == null ? new String[0] : columnSequence;
        this.columnSortings = columnSortings == null ? new LinkedHashMap<String, Boolean>() : columnSortings;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String[] getColumnSequence() {
        return Arrays.copyOf(columnSequence, columnSequence.length);
    }

    public LinkedHashMap<String, Boolean> getColumnSortings() {
        return new LinkedHashMap<String, Boolean>(columnSortings);
    }

    @Override
    public String toString() {
        // Gives just the name, for example when the template is shown in a Swing list.
        return templateName;
    }
}
