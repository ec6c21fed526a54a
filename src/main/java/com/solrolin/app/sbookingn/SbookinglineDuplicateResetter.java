/*
 * The framework calls resetDuplicate on each copied row between initialize and cleanup, which both
 * do nothing here. Rows of any other type pass through untouched, and the fields that are not
 * cleared keep the values copied from the original.
 */
package com.solrolin.app.sbookingn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sbookingline;

/**
 * Clears on a copied Sbookingline row the fields a copy must not keep (lineNo, oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SbookinglineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof Sbookingline)) {
            return;
        }
        final Sbookingline sbookingline = (Sbookingline) applicant;
        // Clearing the line number makes the copy look unnumbered, so whatever assigns line
        // numbers gives it a fresh one instead of a clash with the original row.
        sbookingline.setLineNo(null);
        sbookingline.setOriRecKey(null);
        sbookingline.setSrcCode(null);
        sbookingline.setSrcDocId(null);
        sbookingline.setSrcRecKey(null);
        sbookingline.setSrcLineRecKey(null);
        sbookingline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
