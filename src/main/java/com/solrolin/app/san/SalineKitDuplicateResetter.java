/*
 * Nulls the origin and source references on a copied SalineKit and ignores any other object.
 * Unlike the Saline resetter, it leaves lineNo as it was copied.
 */
package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalineKit;

/**
 * Clears on a copied SalineKit row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class SalineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // The type check lets the resetter receive objects of other types without a
        // ClassCastException.
        if (!(applicant instanceof SalineKit)) {
            return;
        }
        final SalineKit salineKit = (SalineKit) applicant;
        salineKit.setOriRecKey(null);
        salineKit.setSrcCode(null);
        salineKit.setSrcDocId(null);
        salineKit.setSrcRecKey(null);
        salineKit.setSrcLineRecKey(null);
        salineKit.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
