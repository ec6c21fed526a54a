/*
 * Field name and uniqueness are fixed at construction. The column title and the typed value start
 * null and are set later through the setters, so a reader must allow for null in both until they
 * are filled.
 */
package com.solrolin.epbtls.framework.action;

/**
 * One row of the copy views: a field the copy needs a new value for, whether it is a unique field
 * (checked for duplicates) or only mandatory, its column title and the value the user typed.
 */
class CopyViewItem {

    private final String fieldName;
    private final boolean uniqueField;
    private String columnName;
    /**
     * Untyped, since a row may hold a value of any field type; it stays null until setValue is
     * called.
     */
    private Object value;

    CopyViewItem(String fieldName, boolean uniqueField) {
        this.fieldName = fieldName;
        this.uniqueField = uniqueField;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isUniqueField() {
        return uniqueField;
    }

    /**
     * The column title from the configuration, or null when it has none.
     */
    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
