/*
 * Sets starting values on a new SolineBatch row: unit quantity, stock quantity and unit ratio of
 * one, and a line number one above the current maximum read from the supplied calculator.
 * initialize and cleanup do nothing, and no state changes between calls.
 */
package com.solrolin.app.son;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SolineBatch row: uomQty 1, stkQty 1, uomRatio 1, the next line number.
 */
public class SolineBatchDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public SolineBatchDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SolineBatch solineBatch = (SolineBatch) applicant;
        solineBatch.setUomQty(BigDecimal.ONE);
        solineBatch.setStkQty(BigDecimal.ONE);
        solineBatch.setUomRatio(BigDecimal.ONE);
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        solineBatch.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
