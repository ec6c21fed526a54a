/*
 * Runs in the duplicate step and wipes the four source-document links on a copied Rncclr, so the
 * copy is not tied to the document its original came from. Objects of any other type are left
 * alone.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncclr;

/**
 * Clears on a copied Rncclr row the fields a copy must not keep (srcCode, srcDocId, srcRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class RncclrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof Rncclr)) {
            return;
        }
        final Rncclr rncclr = (Rncclr) applicant;
        rncclr.setSrcCode(null);
        rncclr.setSrcDocId(null);
        rncclr.setSrcRecKey(null);
        rncclr.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
