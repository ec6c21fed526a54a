/*
 * Holds one name and value pair from the import dialog. The name is trimmed and may stay null,
 * while the value is kept exactly as given.
 */
package com.bririren.syscfg;

/**
 * One pasted row of the import dialog: a property name and the value to give it.
 */
class ImportPropertyBean {

    private final String propertyName;
    private final String propertyValue;

    ImportPropertyBean(String propertyName, String propertyValue) {
        this.propertyName = propertyName == null ? null : propertyName.trim();
        this.propertyValue = propertyValue;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
