/*
 * Maps a column's stored value to its system constant name by looking it up in the map that
 * CommonQueryUtility.getSystemConstants returns for the table, column and home charset. The map is
 * requested again on every forward conversion, and values with no entry are shown as they are.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;

import java.util.Map;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter that shows a system constant (EP_SYS_CONSTANT of a table column) by its name
 * in the charset of the application home.
 */
public class SystemConstantConverter extends Converter<Object, String> {

    private final String tableName;
    private final String colName;
    private final ApplicationHomeVariable applicationHomeVariable;

    public SystemConstantConverter(String tableName, String colName, ApplicationHomeVariable applicationHomeVariable) {
        this.tableName = tableName;
        this.colName = colName;
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private Map<String, String> getValueToValueNameMapping() {
        // A null home variable passes a null charset instead of failing.
        return CommonQueryUtility.getSystemConstants(tableName, colName, applicationHomeVariable == null ? null : applicationHomeVariable.getHomeCharset());
    }

    @Override
    public String convertForward(Object value) {
        if (value == null) {
            return "";
        }
        // Keys are compared as strings, so a Character flag 'A' and a String "A" find the same
        // entry.
        String valueName = getValueToValueNameMapping().get(value.toString());
        // An unmapped non-null value still shows its own text rather than nothing.
        return valueName == null ? value.toString() : valueName;
    }

    /**
     * The name cannot be turned back into the value in the type the source holds (a Character
     * flag, a String code): the status fields only show it, and the source keeps its value.
     */
    @Override
    public Object convertReverse(String valueName) {
        throw new UnsupportedOperationException("Not supported");
    }
}
