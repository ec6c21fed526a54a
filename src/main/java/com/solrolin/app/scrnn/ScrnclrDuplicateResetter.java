/*
 * Strips a copied Scrnclr of its lineNo and of every src field, and leaves any other object
 * untouched. initialize and cleanup do nothing, so the resetter keeps no state between calls.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnclr;

/**
 * Clears on a copied Scrnclr row the fields a copy must not keep (lineNo, srcCode, srcDocId, srcRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class ScrnclrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other types are skipped before the cast, so a wrong applicant raises no
        // ClassCastException.
        if (!(applicant instanceof Scrnclr)) {
            return;
        }
        final Scrnclr scrnclr = (Scrnclr) applicant;
        // A null lineNo leaves the copy unnumbered.
        scrnclr.setLineNo(null);
        scrnclr.setSrcCode(null);
        scrnclr.setSrcDocId(null);
        scrnclr.setSrcRecKey(null);
        scrnclr.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
