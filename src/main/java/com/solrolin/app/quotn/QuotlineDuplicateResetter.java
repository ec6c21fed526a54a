/*
 * A stateless DuplicateResetter that nulls the line number and the original and source reference
 * fields of a copied Quotline; initialize and cleanup do nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Quotline;

/**
 * Clears on a copied Quotline row the fields a copy must not keep (lineNo, oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class QuotlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Applicants of any other type pass through unchanged.
        if (!(applicant instanceof Quotline)) {
            return;
        }
        final Quotline quotline = (Quotline) applicant;
        // A copy keeps every field not listed here, such as its item and amounts.
        quotline.setLineNo(null);
        quotline.setOriRecKey(null);
        quotline.setSrcCode(null);
        quotline.setSrcDocId(null);
        quotline.setSrcRecKey(null);
        quotline.setSrcLineRecKey(null);
        quotline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
