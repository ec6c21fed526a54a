/*
 * A plain mutable holder. The names are fixed at construction, while the required flag and the two
 * sorting flags can change later.
 */
package com.bririren.framework;

/**
 * One column in the column configuration view: the bean field, the transformed field it shows
 * (null for a plain field), its title and its sorting and required settings.
 */
class ColumnConfigItem {

    private final String fieldName;
    private final String transformedFieldName;
    private final String columnName;
    private boolean required;
    private boolean sortingEnabled;
    /**
     * New items sort ascending by default, while required and sorting enabled both start as false.
     */
    private boolean sortingAscendingly = true;

    ColumnConfigItem(String fieldName, String transformedFieldName, String columnName) {
        this.fieldName = fieldName;
        this.transformedFieldName = transformedFieldName;
        this.columnName = columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getTransformedFieldName() {
        return transformedFieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isSortingEnabled() {
        return sortingEnabled;
    }

    public void setSortingEnabled(boolean sortingEnabled) {
        this.sortingEnabled = sortingEnabled;
    }

    public boolean isSortingAscendingly() {
        return sortingAscendingly;
    }

    public void setSortingAscendingly(boolean sortingAscendingly) {
        this.sortingAscendingly = sortingAscendingly;
    }

    /**
     * Returns the title, so a default Swing list or table renderer shows the column title.
     */
    @Override
    public String toString() {
        return columnName;
    }
}
