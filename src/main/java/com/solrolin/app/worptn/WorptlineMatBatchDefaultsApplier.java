/*
 * Sets the starting values of a new batch row. The line number depends on the calculator passed
 * in, which the caller must keep reporting the highest lineNo among the existing rows. initialize
 * and cleanup are empty.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WorptlineMatBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new WorptlineMatBatch row: uomQty 1, stkQty 1, uomRatio 1, the next line number.
 */
public class WorptlineMatBatchDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its getCurrentValue is read on every call as the highest line number so far, and a null
     * value is treated as no lines yet.
     */
    private final Calculator maxLineNoCalculator;

    public WorptlineMatBatchDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final WorptlineMatBatch worptlineMatBatch = (WorptlineMatBatch) applicant;
        worptlineMatBatch.setUomQty(BigDecimal.ONE);
        worptlineMatBatch.setStkQty(BigDecimal.ONE);
        worptlineMatBatch.setUomRatio(BigDecimal.ONE);
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // longValue drops any fraction, so a maximum of 7.9 gives 7 and the new row gets 8; with
        // no current value the first row gets 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        worptlineMatBatch.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
