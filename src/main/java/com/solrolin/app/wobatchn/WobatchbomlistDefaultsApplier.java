/*
 * Sets the defaults of a new bill-of-materials list row. applyDefaults casts the row to
 * Wobatchbomlist and sets statusFlg to 'A'; initialize and cleanup are empty, so no state is kept
 * between rows.
 */
package com.solrolin.app.wobatchn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wobatchbomlist;

/**
 * Fills in the defaults of a new Wobatchbomlist row: statusFlg.
 */
public class WobatchbomlistDefaultsApplier implements DefaultsApplier {


    public WobatchbomlistDefaultsApplier() {
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // An applicant of any other class fails here with a ClassCastException.
        final Wobatchbomlist wobatchbomlist = (Wobatchbomlist) applicant;
        wobatchbomlist.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
