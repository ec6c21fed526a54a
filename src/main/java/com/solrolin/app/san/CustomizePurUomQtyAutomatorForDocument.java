/*
 * Recomputes a line's stock quantity when the watched field changes. It reads the unit quantity
 * and ratio from the bean by property name and passes them, with the stock id, to
 * Calculator.getStkQty. The three-argument constructor watches the unit quantity field itself,
 * while the four-argument one lets another field trigger the same calculation. No state is kept
 * between calls.
 */
package com.solrolin.app.san;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the purchase stock quantity of a line in step with its purchase unit quantity and ratio:
 * when the source field (the unit quantity, or the field named first) changes, the stock quantity
 * becomes quantity times ratio, rounded as the stock item requires.
 */
public class CustomizePurUomQtyAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePurUomQtyAutomatorForDocument.class);
    private static final String STK_ID = "stkId";
    private final String sourceFieldName;
    private final String uomQtyFieldName;
    private final String uomRatioFieldName;
    private final String stkQtyFieldName;

    public CustomizePurUomQtyAutomatorForDocument(final String uomQtyFieldName, final String uomRatioFieldName, final String stkQtyFieldName) {
        // Uses the unit quantity field as its own trigger.
        this(uomQtyFieldName, uomQtyFieldName, uomRatioFieldName, stkQtyFieldName);
    }

    public CustomizePurUomQtyAutomatorForDocument(final String sourceFieldName, final String uomQtyFieldName, final String uomRatioFieldName, final String stkQtyFieldName) {
        this.sourceFieldName = sourceFieldName;
        this.uomQtyFieldName = uomQtyFieldName;
        this.uomRatioFieldName = uomRatioFieldName;
        this.stkQtyFieldName = stkQtyFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The stock quantity is the only field this automator writes.
        return new String[]{stkQtyFieldName};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            final BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
            final BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
            // If either value is missing, the stock quantity keeps its current value.
            if (uomQty == null || uomRatio == null) {
                return;
            }
            final String stkId = (String) PropertyUtils.getProperty(bean, STK_ID);
            // The setter is the last step, so any earlier failure leaves the stock quantity
            // untouched.
            PropertyUtils.setProperty(bean, stkQtyFieldName, Calculator.getStkQty(uomQty, uomRatio, stkId));
        } catch (Throwable throwable) {
            // A failed property read or a wrong value type is logged, and the bean keeps its
            // previous stock quantity.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
