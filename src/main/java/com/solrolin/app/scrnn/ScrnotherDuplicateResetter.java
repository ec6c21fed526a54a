/*
 * Clears only lineNo on a copied Scrnother, and leaves any other object untouched. initialize and
 * cleanup do nothing, so the resetter holds no state.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnother;

/**
 * Clears on a copied Scrnother row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class ScrnotherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other types return early, before the cast can fail.
        if (!(applicant instanceof Scrnother)) {
            return;
        }
        final Scrnother scrnother = (Scrnother) applicant;
        // With lineNo null, the copy is left for numbering elsewhere.
        scrnother.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
