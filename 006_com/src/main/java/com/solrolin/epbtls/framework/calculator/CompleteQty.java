/*
 * Reads a numeric quantity property from each line bean. Lines whose lineType is "T" or "Z" are
 * excluded because calculateLine returns null for them. Any failure, such as a missing property or
 * a non-Number value, is logged and also yields null.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CompleteQty extends SimpleCalculator {

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // BeanUtils returns the property converted to a String, so the comparisons below are
            // against the one-letter codes rather than the raw value.
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (TITLE.equals(lineType) || PACKAGE.equals(lineType)) {
                return null;
            } else {
                // If the value is not a Number, the cast throws ClassCastException. The catch
                // below logs it and returns null.
                return (Number) PropertyUtils.getProperty(bean, fieldName);
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }
    
    @Override
    protected String[] getInvolvedFiledNames() {
        // lineType is read by calculateLine, so it is listed here even though it is not numeric.
        return new String[]{PROPERTY_LINE_TYPE, fieldName};
    }
    
    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{fieldName};
    }
    
    public CompleteQty(String fieldName, String suggestedDispkayName) {
        super(fieldName, 0, fieldName, suggestedDispkayName);
        // Keeps a private copy of the name, which calculateLine and both name arrays use.
        this.fieldName = fieldName;
    }
    private static final Log LOG = LogFactory.getLog(CompleteQty.class);
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String TITLE = "T";
    private static final String PACKAGE = "Z";
    private final String fieldName;
}
