/*
 * Sets the defaults of a new Wofgr row. It uses the home location from ApplicationHomeVariable for
 * the default store and the injected Calculator's highest lineNo for the next line number. The
 * quantities and ratio all start at one. No state is kept between rows, so one instance serves the
 * whole block.
 */
package com.solrolin.app.won;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wofgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Wofgr row: uomQty 1, stkQty 1, uomRatio 1, default store of the location, the next line number.
 */
public class WofgrDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Reports the block's current highest lineNo; a value that is neither null nor a Number makes
     * the cast below throw.
     */
    private final Calculator maxLineNoCalculator;

    public WofgrDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Wofgr wofgr = (Wofgr) applicant;
        // uomQty, stkQty and uomRatio all start at exactly 1 and are set before the store lookup.
        wofgr.setUomQty(BigDecimal.ONE);
        wofgr.setStkQty(BigDecimal.ONE);
        wofgr.setUomRatio(BigDecimal.ONE);
        // The store is looked up again for every new row from the current home location.
        wofgr.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        wofgr.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
