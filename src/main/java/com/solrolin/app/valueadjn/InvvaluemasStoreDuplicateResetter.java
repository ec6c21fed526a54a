/*
 * Lets a copied InvvaluemasStore row keep every field, since resetDuplicate, initialize and
 * cleanup all do nothing.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;

/**
 * Duplicate resetter of InvvaluemasStore rows: every field of the source row may be copied.
 */
public class InvvaluemasStoreDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    /**
     * No cast is made, so the applicant's type is never checked here.
     */
    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // nothing to clear: every field of the source row may be copied
    }

    @Override
    public void cleanup() {
    }
}
