/*
 * Serves as the duplicate resetter for copied Sdrnother rows; the framework hands each duplicated
 * row to resetDuplicate, and initialize and cleanup do nothing.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnother;

/**
 * Clears on a copied Sdrnother row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class SdrnotherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A row of any other type is returned at once; for an Sdrnother the cast is the only step,
        // so the copy keeps every field.
        if (!(applicant instanceof Sdrnother)) {
            return;
        }
        final Sdrnother sdrnother = (Sdrnother) applicant;
    }

    @Override
    public void cleanup() {
    }
}
