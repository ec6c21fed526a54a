/*
 * Gives a new SslineDist row a stock quantity of one, a distQty of zero, the default store of the
 * home location, and a line number one above the calculator's current maximum. The store and the
 * maximum are read afresh on each call.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SslineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SslineDist row: stkQty 1, default store of the location, distQty, the next line number.
 */
public class SslineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public SslineDistDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SslineDist sslineDist = (SslineDist) applicant;
        sslineDist.setStkQty(BigDecimal.ONE);
        // The store is looked up from the home location in applicationHomeVariable, the same
        // source SslineDefaultsApplier uses for Ssline rows.
        sslineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        sslineDist.setDistQty(java.math.BigDecimal.ZERO);
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // Example: a maximum of 2.5 truncates to 2, giving lineNo 3, and a null maximum gives 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        sslineDist.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
