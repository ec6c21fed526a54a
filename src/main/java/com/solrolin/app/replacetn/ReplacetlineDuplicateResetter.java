/*
 * Clears the line number on a copied Replacetline so the copy does not carry the source row's
 * numbering. initialize and cleanup do nothing, so the resetter keeps no state between calls.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetline;

/**
 * Clears on a copied Replacetline row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class ReplacetlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other object is left as it is, rather than failing the cast below.
        if (!(applicant instanceof Replacetline)) {
            return;
        }
        final Replacetline replacetline = (Replacetline) applicant;
        replacetline.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
