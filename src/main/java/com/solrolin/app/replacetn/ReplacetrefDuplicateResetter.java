/*
 * Clears the line number on a copied Replacetref so the copy does not carry the source row's
 * numbering. initialize and cleanup do nothing, so the resetter keeps no state between calls.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetref;

/**
 * Clears on a copied Replacetref row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class ReplacetrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other object is left as it is, rather than failing the cast below.
        if (!(applicant instanceof Replacetref)) {
            return;
        }
        final Replacetref replacetref = (Replacetref) applicant;
        replacetref.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
