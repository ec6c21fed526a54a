/*
 * Lets a copied InvvaluelineStore row keep every field, since resetDuplicate, initialize and
 * cleanup all do nothing.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;

/**
 * Duplicate resetter of InvvaluelineStore rows: every field of the source row may be copied.
 */
public class InvvaluelineStoreDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    /**
     * The applicant is not cast here, so its type is never checked.
     */
    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // nothing to clear: every field of the source row may be copied
    }

    @Override
    public void cleanup() {
    }
}
