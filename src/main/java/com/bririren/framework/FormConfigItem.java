/*
 * Holds a fixed field name and title with a changeable required flag. toString returns the title,
 * so Swing renderers that display items by toString show the title.
 */
package com.bririren.framework;

/**
 * One field in the form configuration view: the bean field, its title and whether it is
 * required.
 */
class FormConfigItem {

    private final String fieldName;
    private final String columnName;
    /**
     * False until setRequired is called.
     */
    private boolean required;

    FormConfigItem(String fieldName, String columnName) {
        this.fieldName = fieldName;
        this.columnName = columnName;
    }

    public String getFieldName() {
        return fieldName;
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

    @Override
    public String toString() {
        return columnName;
    }
}
