/*
 * Sets up a new bin line of a stock take. The parent's database defaults are applied first, then
 * both bin quantities are set to zero and the line number is placed after the highest one the
 * calculator reports. The calculator is read at the moment each row is defaulted, so its current
 * value must already include the rows added before. initialize and cleanup only pass through to
 * the parent.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.InvtakelineBin;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills zero quantities into a new bin line after the parent defaults run.
 */
public class InvtakelineBinDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * May be null; applyDefaults then treats the maximum as absent and gives the line number 1.
     */
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The parent runs first so these zeros overwrite any value it set for the two quantities.
        super.applyDefaults(applicant, valueContexts); // operations happen in parent
        InvtakelineBin invtakelineBin = (InvtakelineBin) applicant;
       
        // Both the book and the actual bin quantity start at zero.
        invtakelineBin.setBinQty(bigDecimalZERO);
        invtakelineBin.setActBinQty(bigDecimalZERO);
        // The new line number is the current maximum plus one (1 when there are no rows).
        Object maxLineNo = maxLineNoCalculator == null ? null : maxLineNoCalculator.getCurrentValue();
        // Example: a maximum of 7 gives 8. The maximum goes through longValue first, so a maximum
        // of 7.5 is cut to 7 and also gives 8.
        invtakelineBin.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts); // operations happen in parent
    }

    @Override
    public void cleanup() {
        super.cleanup(); // operations happen in parent
    }

    public InvtakelineBinDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
