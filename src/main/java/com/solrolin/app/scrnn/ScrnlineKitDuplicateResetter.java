/*
 * Strips a copied ScrnlineKit of oriRecKey and every src field, and leaves any other object
 * untouched. lineNo is kept as it was on the source row. initialize and cleanup do nothing, so no
 * state carries over between calls.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ScrnlineKit;

/**
 * Clears on a copied ScrnlineKit row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class ScrnlineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Other types return early, before the cast can fail.
        if (!(applicant instanceof ScrnlineKit)) {
            return;
        }
        final ScrnlineKit scrnlineKit = (ScrnlineKit) applicant;
        // Nulling these fields leaves the copy with no link to the original kit row or to its
        // source document.
        scrnlineKit.setOriRecKey(null);
        scrnlineKit.setSrcCode(null);
        scrnlineKit.setSrcDocId(null);
        scrnlineKit.setSrcRecKey(null);
        scrnlineKit.setSrcLineRecKey(null);
        scrnlineKit.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
