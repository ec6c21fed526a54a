/*
 * Recomputes a line's total stock quantity as the sum of the sixteen properties stkattr01Qty
 * through stkattr16Qty and writes it to stkQty. The constructor argument only decides which field
 * getSourceFieldName reports; action never reads it and always sums all sixteen. initialize and
 * cleanup do nothing, so the configured field name is the only state.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeXQtyAutomator implements Automator {

    /**
     * The given name is returned by getSourceFieldName and plays no part in the calculation.
     */
    public CustomizeXQtyAutomator(String xFieldName) {
        this.xQtyFieldName = xFieldName;
    }

    public String getSourceFieldName() {
        return xQtyFieldName;
    }

    /**
     * The target is fixed to stkQty whatever source field was configured, matching the property
     * action writes.
     */
    public String[] getTargetFieldNames() {
        return new String[]{"stkQty"};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object entity, ValueContext[] vcs) {

        try {
            // All sixteen properties are read before any addition. If the bean lacks one, or one
            // holds something other than a BigDecimal, the exception aborts the method and stkQty
            // keeps its old value.
            BigDecimal stkattr01Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR01_QTY);
            BigDecimal stkattr02Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR02_QTY);
            BigDecimal stkattr03Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR03_QTY);
            BigDecimal stkattr04Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR04_QTY);
            BigDecimal stkattr05Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR05_QTY);
            BigDecimal stkattr06Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR06_QTY);
            BigDecimal stkattr07Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR07_QTY);
            BigDecimal stkattr08Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR08_QTY);
            BigDecimal stkattr09Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR09_QTY);
            BigDecimal stkattr10Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR10_QTY);
            BigDecimal stkattr11Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR11_QTY);
            BigDecimal stkattr12Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR12_QTY);
            BigDecimal stkattr13Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR13_QTY);
            BigDecimal stkattr14Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR14_QTY);
            BigDecimal stkattr15Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR15_QTY);
            BigDecimal stkattr16Qty = (BigDecimal) PropertyUtils.getProperty(entity, PROPERTIES_STKATTR16_QTY);

            // Null quantities count as zero. For example, stkattr01Qty 3, stkattr05Qty 2.5 and the
            // rest null give 3 + 2.5 = 5.5; BigDecimal.add keeps the larger scale, so the result
            // is 5.5. If all sixteen are null, stkQty becomes zero rather than null.
            BigDecimal stkQty = (stkattr01Qty == null ? ZERO : stkattr01Qty)
                    .add(stkattr02Qty == null ? ZERO : stkattr02Qty)
                    .add(stkattr03Qty == null ? ZERO : stkattr03Qty)
                    .add(stkattr04Qty == null ? ZERO : stkattr04Qty)
                    .add(stkattr05Qty == null ? ZERO : stkattr05Qty)
                    .add(stkattr06Qty == null ? ZERO : stkattr06Qty)
                    .add(stkattr07Qty == null ? ZERO : stkattr07Qty)
                    .add(stkattr08Qty == null ? ZERO : stkattr08Qty)
                    .add(stkattr09Qty == null ? ZERO : stkattr09Qty)
                    .add(stkattr10Qty == null ? ZERO : stkattr10Qty)
                    .add(stkattr11Qty == null ? ZERO : stkattr11Qty)
                    .add(stkattr12Qty == null ? ZERO : stkattr12Qty)
                    .add(stkattr13Qty == null ? ZERO : stkattr13Qty)
                    .add(stkattr14Qty == null ? ZERO : stkattr14Qty)
                    .add(stkattr15Qty == null ? ZERO : stkattr15Qty)
                    .add(stkattr16Qty == null ? ZERO : stkattr16Qty);
            PropertyUtils.setProperty(entity, PROPERTIES_STK_QTY, stkQty);
        } catch (Exception ex) {
            // The failure is logged and not rethrown, so the caller carries on with the entity
            // unchanged.
            LOG.error("error in action", ex);
        }

    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeXQtyAutomator.class);

    /**
     * These names are resolved through PropertyUtils, so they must match the entity's getter and
     * setter names exactly, case included.
     */
    private static final String PROPERTIES_STK_QTY = "stkQty";
    private static final String PROPERTIES_STKATTR01_QTY = "stkattr01Qty";
    private static final String PROPERTIES_STKATTR02_QTY = "stkattr02Qty";
    private static final String PROPERTIES_STKATTR03_QTY = "stkattr03Qty";
    private static final String PROPERTIES_STKATTR04_QTY = "stkattr04Qty";
    private static final String PROPERTIES_STKATTR05_QTY = "stkattr05Qty";
    private static final String PROPERTIES_STKATTR06_QTY = "stkattr06Qty";
    private static final String PROPERTIES_STKATTR07_QTY = "stkattr07Qty";
    private static final String PROPERTIES_STKATTR08_QTY = "stkattr08Qty";
    private static final String PROPERTIES_STKATTR09_QTY = "stkattr09Qty";
    private static final String PROPERTIES_STKATTR10_QTY = "stkattr10Qty";
    private static final String PROPERTIES_STKATTR11_QTY = "stkattr11Qty";
    private static final String PROPERTIES_STKATTR12_QTY = "stkattr12Qty";
    private static final String PROPERTIES_STKATTR13_QTY = "stkattr13Qty";
    private static final String PROPERTIES_STKATTR14_QTY = "stkattr14Qty";
    private static final String PROPERTIES_STKATTR15_QTY = "stkattr15Qty";
    private static final String PROPERTIES_STKATTR16_QTY = "stkattr16Qty";

    /**
     * Substituted for each null quantity so the chain of add calls never receives null.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Read only by getSourceFieldName. It is protected, so subclasses can also see it.
     */
    protected final String xQtyFieldName;
}
