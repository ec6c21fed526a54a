/*
 * Strips the original-row and source-document links from a copied SdrnlineKit. The framework hands
 * each duplicated row to resetDuplicate; initialize and cleanup do nothing.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SdrnlineKit;

/**
 * Clears on a copied SdrnlineKit row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SdrnlineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A row of any other type is returned untouched, so this resetter can be given mixed rows
        // without failing.
        if (!(applicant instanceof SdrnlineKit)) {
            return;
        }
        final SdrnlineKit sdrnlineKit = (SdrnlineKit) applicant;
        sdrnlineKit.setOriRecKey(null);
        sdrnlineKit.setSrcCode(null);
        sdrnlineKit.setSrcDocId(null);
        sdrnlineKit.setSrcRecKey(null);
        sdrnlineKit.setSrcLineRecKey(null);
        sdrnlineKit.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
