/*
 * Accepts copied Scrnref rows but changes none of their fields, so a copy keeps every value of its
 * source. initialize and cleanup do nothing.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnref;

/**
 * Clears on a copied Scrnref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class ScrnrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other types return early, before the cast.
        if (!(applicant instanceof Scrnref)) {
            return;
        }
        // Nothing is cleared after the cast, so the row leaves this method as it came in.
        final Scrnref scrnref = (Scrnref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
