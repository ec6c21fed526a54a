/*
 * Handles duplication of RnslineBatch rows; initialize and cleanup keep no state and do nothing,
 * so each call to resetDuplicate stands alone.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RnslineBatch;

/**
 * Clears on a copied RnslineBatch row the fields a copy must not keep (lineNo), so it is renumbered and
 * points to no source document.
 */
public class RnslineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Objects of any other type are returned untouched instead of failing the cast.
        if (!(applicant instanceof RnslineBatch)) {
            return;
        }
        final RnslineBatch rnslineBatch = (RnslineBatch) applicant;
        rnslineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
