/*
 * Detaches a copied PolineKit: resetDuplicate nulls lineNo and all of the src fields and skips
 * null or any other type. oriRecKey is not among the fields cleared, so the copy keeps that value.
 * No state is held between calls.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineKit;

/**
 * Clears on a copied PolineKit row the fields a copy must not keep (lineNo, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class PolineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // instanceof is false for null, so a null applicant returns at once.
        if (!(applicant instanceof PolineKit)) {
            return;
        }
        final PolineKit polineKit = (PolineKit) applicant;
        polineKit.setLineNo(null);
        polineKit.setSrcCode(null);
        polineKit.setSrcDocId(null);
        polineKit.setSrcRecKey(null);
        polineKit.setSrcLineRecKey(null);
        polineKit.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
