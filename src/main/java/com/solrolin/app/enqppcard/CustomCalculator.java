/*
 * Reduces each row bean to one number for SimpleCalculator to total. When calTotalType is
 * lineCount, each row counts as 1. Otherwise the bean's property of that name is read through
 * Commons BeanUtils, and a missing property or any failure gives null.
 */
package com.solrolin.app.enqppcard;

import com.bririren.framework.SimpleCalculator;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Per-row calculator chosen by calTotalType: "lineCount" counts the rows; any other type totals
 * the row's property of that name (for example calcPpAmt, the consumed amount).
 */
class CustomCalculator extends SimpleCalculator {

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        // boundFieldName and suggestedDisplayName go to SimpleCalculator unchanged, and
        // calTotalType is kept for calculateLine.
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // lineCount is tested before any reflection, so counting works for any bean: five rows
            // add up to 5.
            if (LINE_COUNT.equals(calTotalType)) {
                return 1;
            }
            Map properties = PropertyUtils.describe(bean);
            // A bean without the named property returns null instead of throwing.
            if (!properties.containsKey(calTotalType)) {
                return null;
            }
            // A property that exists but is not a Number fails this cast, is logged by the catch,
            // and also gives null.
            return (Number) PropertyUtils.getProperty(bean, calTotalType);
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String LINE_COUNT = "lineCount";
    private final String calTotalType;
}
