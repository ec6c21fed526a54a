/*
 * Sets the defaults of a new batch line from two injected sources. The store comes from the home
 * location of the session held in ApplicationHomeVariable. The line number comes from a Calculator
 * that supplies the highest lineNo of the block. Planned quantity starts at one. Nothing is kept
 * between calls, so a single instance can serve every new row.
 */
package com.solrolin.app.wobatchn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wobatchline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Wobatchline row: default store of the location, planQty, the next line number.
 */
public class WobatchlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the current highest lineNo; its value must be null or a Number, or the cast below
     * throws.
     */
    private final Calculator maxLineNoCalculator;

    public WobatchlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Wobatchline wobatchline = (Wobatchline) applicant;
        // The store lookup runs again for each new row, so a change of home location shows up on
        // the next line.
        wobatchline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        wobatchline.setPlanQty(BigDecimal.ONE);
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // For example, a current maximum of 3.7 becomes 3 and the new line gets 4; with no maximum
        // yet (null) the first line gets 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        wobatchline.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
