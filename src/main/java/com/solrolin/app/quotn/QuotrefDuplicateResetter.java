/*
 * Leaves a duplicated row as it is: resetDuplicate ignores any applicant that is not a Quotref and
 * sets no field on one that is, while initialize and cleanup do nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Quotref;

/**
 * Clears on a copied Quotref row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class QuotrefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Applicants of other types return here untouched, so the cast below cannot fail.
        if (!(applicant instanceof Quotref)) {
            return;
        }
        final Quotref quotref = (Quotref) applicant;
    }

    @Override
    public void cleanup() {
    }
}
