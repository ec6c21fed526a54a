/*
 * Breaks a copied InvvaluelineFifo row's link to its source by clearing the source reference
 * fields; initialize and cleanup do nothing.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvvaluelineFifo;

/**
 * A copied InvvaluelineFifo row must not keep the source row's srcCode, srcRecKey, so they are cleared; the new number comes from the defaults.
 */
public class InvvaluelineFifoDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Only srcCode and srcRecKey are reset, and every other copied value is kept.
        final InvvaluelineFifo invvaluelineFifo = (InvvaluelineFifo) applicant;
        invvaluelineFifo.setSrcCode(null);
        invvaluelineFifo.setSrcRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
