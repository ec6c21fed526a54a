/*
 * Clears the line number of a copied Invvalueline when the framework duplicates a row; initialize
 * and cleanup do nothing, and every other value of the copy is kept.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invvalueline;

/**
 * A copied Invvalueline row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class InvvaluelineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The cast expects an Invvalueline; any other object throws ClassCastException.
        final Invvalueline invvalueline = (Invvalueline) applicant;
        invvalueline.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
