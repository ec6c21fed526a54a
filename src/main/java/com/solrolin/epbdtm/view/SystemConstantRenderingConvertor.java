/*
 * Looks up the constant map for one table and column on every call, keyed by the CHARSET
 * parameter, and maps the cell's text to its name.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbdtm.engine.CommonQueryUtility;

import java.util.Map;

/**
 * Shows a system constant (EP_SYS_CONSTANT of a table column) by its name in the charset
 * registered as the CHARSET parameter (the session charset when there is none); a value that is
 * no constant shows as it is.
 */
public class SystemConstantRenderingConvertor implements RenderingConvertor {

    private final String tableName;
    private final String colName;

    public SystemConstantRenderingConvertor(String tableName, String colName) {
        this.tableName = tableName;
        this.colName = colName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColName() {
        return colName;
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter) {
        // A null cell shows as empty text and never as "null", and no lookup is made.
        if (value == null) {
            return "";
        }
        String valueString = value.toString();
        // A missing parameter map and a missing CHARSET both pass a null charset to the lookup.
        Object charset = parameter == null ? null : parameter.get("CHARSET");
        Map<String, String> valueToValueName = CommonQueryUtility.getSystemConstants(tableName, colName, charset == null ? null : charset.toString());
        // The exact text is tried first, then the trimmed text, so a padded value such as "A "
        // still finds constant "A".
        String valueName = valueToValueName.get(valueString);
        if (valueName == null) {
            valueName = valueToValueName.get(valueString.trim());
        }
        // Returning the original text, rather than null, means the table shows the raw value
        // unchanged when no name is found.
        return valueName == null ? valueString : valueName;
    }
}
