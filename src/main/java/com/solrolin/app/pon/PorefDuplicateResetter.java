/*
 * Duplicate hook for Poref rows; initialize and cleanup are empty, and resetDuplicate checks the
 * type but clears no field.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Poref;

/**
 * Clears on a copied Poref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class PorefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Objects other than Poref are ignored.
        if (!(applicant instanceof Poref)) {
            return;
        }
        final Poref poref = (Poref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
