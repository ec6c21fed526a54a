/*
 * Holds one filter of a pivot table as three immutable parts (column, operator and value) and
 * leaves the text shown for it to subclasses, which toString also returns.
 */
package com.solrolin.epbpvt.control;

/**
 * A page (filter) field of a pivot table: a BI column compared with a value; subclasses supply
 * the display text.
 */
public abstract class PageField {

    private final String biColumnName;
    private final String condition;
    private final Object columnValue;

    /**
     * @param biColumnName the column
     * @param condition the comparison operator (=, &lt;&gt;, LIKE...)
     * @param columnValue the value compared with
     */
    public PageField(String biColumnName, String condition, Object columnValue) {
        this.biColumnName = biColumnName;
        this.condition = condition;
        this.columnValue = columnValue;
    }

    public abstract String getDisplayValue();

    public String getBiColumnName() {
        return biColumnName;
    }

    public String getCondition() {
        return condition;
    }

    public Object getColumnValue() {
        return columnValue;
    }

    @Override
    public String toString() {
        // Lists and combo boxes show items through toString in their default renderers, so
        // returning the display text there shows the filter as the subclass describes it.
        return getDisplayValue();
    }
}
