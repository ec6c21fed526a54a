/*
 * Supplies a tooltip holding the text of one property of the row bean, named by fieldName, which
 * defaults to "name". A null row or a null property gives no tooltip. Read errors are logged and
 * also give null.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ColumnValueToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(ColumnValueToolTipSwitch.class);
    private static final String PROPERTY_NAME = "name";
    private final String fieldName;

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        return fieldName;
    }

    @Override
    public String getToolTip(Object rowObject, ValueContext[] valueContexts) {
        try {
            // The property is read twice, once to test for null and once to build the text; the
            // empty-string concatenation ensures a String result.
            final String value = (rowObject != null && BeanUtils.getProperty(rowObject, fieldName) != null) ? (BeanUtils.getProperty(rowObject, fieldName) + "") : null;
            return value;
        } catch (Throwable t) {
            LOG.error("error getting tooltip", t);
            return null;
        }
    }

    public ColumnValueToolTipSwitch() {
        fieldName = PROPERTY_NAME;
    }

    public ColumnValueToolTipSwitch(String fieldName) {
        this.fieldName = fieldName;
    }
}
