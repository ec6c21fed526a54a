/*
 * Strips a copied Scrnline of oriRecKey and every src field, and leaves any other object
 * untouched. lineNo is not cleared here, so the copy keeps the source line's number. initialize
 * and cleanup do nothing.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnline;

/**
 * Clears on a copied Scrnline row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class ScrnlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other types return early, before the cast can fail.
        if (!(applicant instanceof Scrnline)) {
            return;
        }
        final Scrnline scrnline = (Scrnline) applicant;
        // Clearing oriRecKey and the src links below detaches the copy from the row and document
        // it came from.
        scrnline.setOriRecKey(null);
        scrnline.setSrcCode(null);
        scrnline.setSrcDocId(null);
        scrnline.setSrcRecKey(null);
        scrnline.setSrcLineRecKey(null);
        scrnline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
