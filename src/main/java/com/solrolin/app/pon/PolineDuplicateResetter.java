/*
 * Resets a copied Poline row: resetDuplicate nulls its lineNo together with its origin and source
 * fields, and it returns at once for null or any object that is not a Poline. No state is kept, so
 * initialize and cleanup are empty.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Poline;

/**
 * Clears on a copied Poline row the fields a copy must not keep (lineNo, oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class PolineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A null applicant fails the instanceof test and is skipped.
        if (!(applicant instanceof Poline)) {
            return;
        }
        final Poline poline = (Poline) applicant;
        poline.setLineNo(null);
        poline.setOriRecKey(null);
        poline.setSrcCode(null);
        poline.setSrcDocId(null);
        poline.setSrcRecKey(null);
        poline.setSrcLineRecKey(null);
        poline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
