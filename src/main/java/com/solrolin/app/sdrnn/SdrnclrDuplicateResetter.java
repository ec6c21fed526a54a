/*
 * Strips the source-document links from a copied Sdrnclr row. The framework hands each duplicated
 * row to resetDuplicate; initialize and cleanup do nothing.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnclr;

/**
 * Clears on a copied Sdrnclr row the fields a copy must not keep (srcCode, srcDocId, srcRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SdrnclrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A row of any other type is returned untouched, so this resetter can be given mixed rows
        // without failing.
        if (!(applicant instanceof Sdrnclr)) {
            return;
        }
        final Sdrnclr sdrnclr = (Sdrnclr) applicant;
        sdrnclr.setSrcCode(null);
        sdrnclr.setSrcDocId(null);
        sdrnclr.setSrcRecKey(null);
        sdrnclr.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
