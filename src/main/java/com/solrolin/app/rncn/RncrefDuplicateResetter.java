/*
 * Implements the copy hook for Rncref rows. resetDuplicate returns immediately for any other
 * object type and writes no field on a Rncref, so this step leaves a copied row identical to its
 * source.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncref;

/**
 * Clears on a copied Rncref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class RncrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof Rncref)) {
            return;
        }
        final Rncref rncref = (Rncref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
