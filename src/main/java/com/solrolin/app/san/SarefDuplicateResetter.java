/*
 * Leaves a copied Saref row exactly as copied: the reset method only checks the applicant's type,
 * and initialize and cleanup hold no state.
 */
package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Saref;

/**
 * Clears on a copied Saref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class SarefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other applicant types return at once.
        if (!(applicant instanceof Saref)) {
            return;
        }
        final Saref saref = (Saref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
