/*
 * Acts on each Rnsline row that a duplication hands over; initialize and cleanup are empty, so no
 * state carries between calls.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rnsline;

/**
 * Clears on a copied Rnsline row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class RnslineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other type is left untouched instead of failing the cast below.
        if (!(applicant instanceof Rnsline)) {
            return;
        }
        final Rnsline rnsline = (Rnsline) applicant;
        rnsline.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
