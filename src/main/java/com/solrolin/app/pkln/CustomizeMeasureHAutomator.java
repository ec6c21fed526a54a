/*
 * Sets a packing line's volumn to the product of measureW, measureH and measureL. BigDecimal
 * multiplication keeps every digit, so 1.5 × 2.0 × 3 gives 9.00 with scale 2.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When a measure of a packing line (width, height or length) changes, works the volume out again
 * as width times height times length; while a measure is missing the volume is left as it is.
 */
class CustomizeMeasureHAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeMeasureHAutomator.class);
    private static final String VOLUMN = "volumn";
    private final String sourceFieldName;

    /**
     * Each instance answers for one field name, but the action reads all three measures, so the
     * same code serves whichever measure triggered it.
     */
    CustomizeMeasureHAutomator(String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{VOLUMN};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final Map properties = PropertyUtils.describe(bean);
            // Only the target is checked; a bean lacking any of the three measure properties makes
            // getProperty throw, which the catch below logs.
            if (!properties.containsKey(VOLUMN)) {
                return;
            }
            final BigDecimal width = (BigDecimal) PropertyUtils.getProperty(bean, "measureW");
            final BigDecimal height = (BigDecimal) PropertyUtils.getProperty(bean, "measureH");
            final BigDecimal length = (BigDecimal) PropertyUtils.getProperty(bean, "measureL");
            if (width == null || height == null || length == null) {
                return;
            }
            PropertyUtils.setProperty(bean, VOLUMN, width.multiply(height).multiply(length));
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
