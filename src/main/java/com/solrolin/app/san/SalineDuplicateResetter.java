/*
 * Called with a copied row, resetDuplicate nulls the Saline line number and its origin and source
 * references; any other object type is left as it is. The initialize and cleanup hooks do nothing.
 */
package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Saline;

/**
 * Clears on a copied Saline row the fields a copy must not keep (lineNo, oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SalineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // The type check lets the resetter receive objects of other types without a
        // ClassCastException.
        if (!(applicant instanceof Saline)) {
            return;
        }
        final Saline saline = (Saline) applicant;
        saline.setLineNo(null);
        saline.setOriRecKey(null);
        saline.setSrcCode(null);
        saline.setSrcDocId(null);
        saline.setSrcRecKey(null);
        saline.setSrcLineRecKey(null);
        saline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
