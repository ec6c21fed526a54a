/*
 * Gives a new Weighingline row its type and line number through the DefaultsApplier hooks, using
 * the calculator passed in for the current maximum; initialize and cleanup do nothing.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Weighingline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Weighingline row: the next line number.
 */
public class WeighinglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value must be a Number or null, or the cast in applyDefaults throws
     * ClassCastException.
     */
    private final Calculator maxLineNoCalculator;

    public WeighinglineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Weighingline weighingline = (Weighingline) applicant;
        // Set unconditionally, so any type already on the bean is replaced by S.
        weighingline.setLineType(Character.valueOf('S'));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // For example, a maximum of 3.0 yields 3, so the row gets 4; null yields 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        weighingline.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
