/*
 * Sets the line number of a new finished-goods attribute row from the highest lineNo reported by
 * the injected Calculator. The constructor also stores the ApplicationHomeVariable it is given. No
 * state changes between calls, and initialize and cleanup are empty.
 */
package com.solrolin.app.won;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WofgAttr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new WofgAttr row: the next line number.
 */
public class WofgAttrDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the block's current highest lineNo; it must be null or a Number, or the cast below
     * throws.
     */
    private final Calculator maxLineNoCalculator;

    public WofgAttrDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final WofgAttr wofgAttr = (WofgAttr) applicant;
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // For example, a maximum of 2 gives 3 and a maximum of 2.9 also gives 3; an empty block
        // (null) starts at 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        wofgAttr.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
