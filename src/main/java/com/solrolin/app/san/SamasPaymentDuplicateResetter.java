/*
 * Runs on a copied payment row and clears only its line number, leaving every other field as
 * copied; initialize and cleanup keep no state.
 */
package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SamasPayment;

/**
 * Clears on a copied SamasPayment row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class SamasPaymentDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Applicants of any other type are left untouched instead of failing the cast.
        if (!(applicant instanceof SamasPayment)) {
            return;
        }
        final SamasPayment samasPayment = (SamasPayment) applicant;
        samasPayment.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
