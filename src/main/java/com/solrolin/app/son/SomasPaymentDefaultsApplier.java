/*
 * Adds line numbering to the SON2 payment defaults: the parent's defaults run first, then lineNo
 * is set to one above the calculator's current maximum, but only when the bean has a writable
 * lineNo property.
 */
package com.solrolin.app.son;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Defaults of a new payment row of a sales order: those of the payment rows of the order version
 * SON2, plus the next line number.
 */
public class SomasPaymentDefaultsApplier extends com.solrolin.app.son2.SomasPaymentDefaultsApplier {

    private static final Log LOG = LogFactory.getLog(SomasPaymentDefaultsApplier.class);
    private final Calculator maxLineNoCalculator;

    public SomasPaymentDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        super(applicationHomeVariable);
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The parent runs first, so if it also sets lineNo, the number set below replaces it.
        super.applyDefaults(applicant, valueContexts);
        try {
            if (PropertyUtils.isWriteable(applicant, "lineNo")) {
                final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
                // For example, a maximum of 5 gives lineNo 6, and a null maximum gives 1.
                final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
                PropertyUtils.setProperty(applicant, "lineNo", maxLineNo.add(BigDecimal.ONE));
            }
        } catch (Exception ex) {
            // A failure here is logged, and the parent's defaults stay in place.
            LOG.error("error setting line number", ex);
        }
    }
}
