/*
 * Blanks the line number of a copied PolineBatch. Any other kind of row passes through unchanged,
 * and no state is kept between calls.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineBatch;

/**
 * Clears on a copied PolineBatch row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class PolineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // A null applicant also fails this test and returns at once.
        if (!(applicant instanceof PolineBatch)) {
            return;
        }
        final PolineBatch polineBatch = (PolineBatch) applicant;
        polineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
