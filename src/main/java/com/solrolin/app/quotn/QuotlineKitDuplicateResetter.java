/*
 * Acts only on copied QuotlineKit rows, nulling the line number and every source-document link
 * field in one pass. initialize and cleanup do nothing, so no state carries between calls.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineKit;

/**
 * Clears on a copied QuotlineKit row the fields a copy must not keep (lineNo, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class QuotlineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other applicant, including null (instanceof is false for null), is left untouched
        // rather than failing on the cast below.
        if (!(applicant instanceof QuotlineKit)) {
            return;
        }
        final QuotlineKit quotlineKit = (QuotlineKit) applicant;
        quotlineKit.setLineNo(null);
        quotlineKit.setSrcCode(null);
        quotlineKit.setSrcDocId(null);
        quotlineKit.setSrcRecKey(null);
        quotlineKit.setSrcLineRecKey(null);
        quotlineKit.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
