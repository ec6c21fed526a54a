/*
 * Meets the DuplicateResetter contract for QuotlineSbom rows. resetDuplicate only checks the
 * applicant's type and casts it, changing no field, and initialize and cleanup do nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSbom;

/**
 * Clears on a copied QuotlineSbom row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class QuotlineSbomDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Non-QuotlineSbom applicants, null included, return at once.
        if (!(applicant instanceof QuotlineSbom)) {
            return;
        }
        final QuotlineSbom quotlineSbom = (QuotlineSbom) applicant;
    }

    @Override
    public void cleanup() {
    }
}
