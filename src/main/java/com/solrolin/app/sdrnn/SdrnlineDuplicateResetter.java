/*
 * Strips the original-row and source-document links from a copied Sdrnline. The framework hands
 * each duplicated row to resetDuplicate; initialize and cleanup do nothing.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnline;

/**
 * Clears on a copied Sdrnline row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SdrnlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A row of any other type is returned untouched, so this resetter can be given mixed rows
        // without failing.
        if (!(applicant instanceof Sdrnline)) {
            return;
        }
        final Sdrnline sdrnline = (Sdrnline) applicant;
        sdrnline.setOriRecKey(null);
        sdrnline.setSrcCode(null);
        sdrnline.setSrcDocId(null);
        sdrnline.setSrcRecKey(null);
        sdrnline.setSrcLineRecKey(null);
        sdrnline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
