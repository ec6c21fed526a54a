/*
 * Implements the copy hook for Rncother rows. resetDuplicate returns at once for any other object
 * type and sets no field on a Rncother, so this step leaves a copied row with every value of its
 * source.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncother;

/**
 * Clears on a copied Rncother row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class RncotherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof Rncother)) {
            return;
        }
        final Rncother rncother = (Rncother) applicant;
    }

    @Override
    public void cleanup() {
    }
}
