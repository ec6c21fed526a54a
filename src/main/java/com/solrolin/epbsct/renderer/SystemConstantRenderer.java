/*
 * Renders a table cell as the name of the system constant it holds, looked up by the value's text
 * among the constants of the given table and column. A value with no name shows as its own text,
 * and null shows as empty.
 */
package com.solrolin.epbsct.renderer;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;

import java.util.Map;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows a system constant (EP_SYS_CONSTANT of a table column) by its
 * name in the charset of the application home.
 */
public class SystemConstantRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final String tableName;
    private final String colName;
    private final ApplicationHomeVariable applicationHomeVariable;

    public SystemConstantRenderer(String tableName, String colName, ApplicationHomeVariable applicationHomeVariable) {
        this.tableName = tableName;
        this.colName = colName;
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Value to name of the constants.
     */
    public Map<String, String> getValueToValueNameMapping() {
        // The mapping is fetched afresh on every call, so every rendered cell asks
        // getSystemConstants again. A null home passes a null charset.
        return CommonQueryUtility.getSystemConstants(tableName, colName, applicationHomeVariable == null ? null : applicationHomeVariable.getHomeCharset());
    }

    @Override
    protected void setValue(Object value) {
        if (value == null) {
            setText("");
            return;
        }
        String valueName = getValueToValueNameMapping().get(value.toString());
        setText(valueName == null ? value.toString() : valueName);
    }
}
