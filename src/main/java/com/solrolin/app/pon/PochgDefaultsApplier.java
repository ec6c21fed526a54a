/*
 * Extends the pon2 applier: the parent's defaults are applied first, then only lineNo is
 * overwritten from the calculator given at construction.
 */
package com.solrolin.app.pon;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pochg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * The Pochg defaults of the purchase order (pon2's applier), and the line number from the block's
 * line number calculator, as the distribution and charge rows of GRN take it.
 */
public class PochgDefaultsApplier extends com.solrolin.app.pon2.PochgDefaultsApplier {

    private final Calculator maxLineNoCalculator;

    public PochgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        super(applicationHomeVariable);
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The new line number is the current maximum plus one (1 when there are no rows).
        Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        ((Pochg) applicant).setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
    }
}
