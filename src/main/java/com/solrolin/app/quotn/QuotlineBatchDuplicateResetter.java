/*
 * A DuplicateResetter for QuotlineBatch copies; it holds no state, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineBatch;

/**
 * Clears on a copied QuotlineBatch row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class QuotlineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Applicants of any other type are ignored silently.
        if (!(applicant instanceof QuotlineBatch)) {
            return;
        }
        final QuotlineBatch quotlineBatch = (QuotlineBatch) applicant;
        // Only lineNo is cleared; every other field of the copy keeps the source row's value.
        quotlineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
