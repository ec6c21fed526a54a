/*
 * Gives each new Pochgref row the next line number from the calculator passed in at construction;
 * nothing else on the row is set and no state is kept between calls.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pochgref;

import java.math.BigDecimal;

/**
 * Numbers a new Pochgref (a reference row of the change) one past the current maximum line number.
 */
public class PochgrefDefaultsApplier implements DefaultsApplier {

    private final Calculator maxLineNoCalculator;

    public PochgrefDefaultsApplier(Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Pochgref pochgref = (Pochgref) applicant;
        Object currentValue = maxLineNoCalculator.getCurrentValue();
        // The maximum is cut to a whole number before one is added: null gives 1, 4 gives 5 and
        // 4.7 also gives 5; a value that is not a Number fails the cast.
        BigDecimal maxLineNo = currentValue == null ? BigDecimal.ZERO : new BigDecimal(((Number) currentValue).longValue());
        pochgref.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
