/*
 * Resets a copied record before it is saved. Headers and lines go through the same resetter, and
 * any other type passes through unchanged.
 */
package com.solrolin.app.expdistmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Expdistdtl;
import com.bririren.pst.entity.Expdistmas;

/**
 * A duplicated distribution starts active under a new number; a duplicated distribution row is
 * open again and takes a new line number.
 */
public class ExpdistmasDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        if (applicant instanceof Expdistmas) {
            Expdistmas expdistmas = (Expdistmas) applicant;
            // The copy drops the source's distribution number and goes back to status 'A', which
            // keeps detail generation open for it.
            expdistmas.setDistNo(null);
            expdistmas.setStatusFlg(Character.valueOf('A'));
        } else if (applicant instanceof Expdistdtl) {
            Expdistdtl expdistdtl = (Expdistdtl) applicant;
            // The line number is cleared rather than renumbered here, and the line is marked open
            // again.
            expdistdtl.setLineNo(null);
            expdistdtl.setOpenFlg(Character.valueOf('Y'));
        }
    }

    @Override
    public void cleanup() {
    }
}
