/*
 * Serves as the duplicate resetter for copied Sdrnref rows; the framework hands each duplicated
 * row to resetDuplicate, and initialize and cleanup do nothing.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnref;

/**
 * Clears on a copied Sdrnref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class SdrnrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A row of any other type is returned at once; for an Sdrnref the cast is the only step,
        // so the copy keeps every field.
        if (!(applicant instanceof Sdrnref)) {
            return;
        }
        final Sdrnref sdrnref = (Sdrnref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
