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
        return CommonQueryUtility.getSystemConstants(tableName, colName, applicationHomeVariable == null ? null : applicationHomeVariable.getHomeCharset());
    }

    @Override
    public String convertForward(Object value) {
        if (value == null) {
            return "";
        }
        String valueName = getValueToValueNameMapping().get(value.toString());
        return valueName == null ? value.toString() : valueName;
    }

    /**
     * The value of the name (the text itself when it names no constant).
     */
    @Override
    public Object convertReverse(String valueName) {
        if (valueName == null || valueName.length() == 0) {
            return null;
        }
        for (Map.Entry<String, String> entry : getValueToValueNameMapping().entrySet()) {
            if (valueName.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return valueName;
    }
}
