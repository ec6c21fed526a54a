/*
 * Supplies the DefaultsApplier hooks for a new line; only applyDefaults does any work, while
 * initialize and cleanup are empty.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Worptline;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Worptline row: goodQty, badQty.
 */
public class WorptlineDefaultsApplier implements DefaultsApplier {


    public WorptlineDefaultsApplier() {
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant is cast without a check, so any other type fails with ClassCastException;
        // both quantities start at zero rather than null.
        final Worptline worptline = (Worptline) applicant;
        worptline.setGoodQty(BigDecimal.ZERO);
        worptline.setBadQty(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
    }
}
