/*
 * Runs once per RnslineKit row during duplication; the empty initialize and cleanup mean no state
 * is held between rows.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RnslineKit;

/**
 * Clears on a copied RnslineKit row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class RnslineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Rows of another type pass through unchanged, which avoids a ClassCastException on the
        // cast below.
        if (!(applicant instanceof RnslineKit)) {
            return;
        }
        final RnslineKit rnslineKit = (RnslineKit) applicant;
        rnslineKit.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
