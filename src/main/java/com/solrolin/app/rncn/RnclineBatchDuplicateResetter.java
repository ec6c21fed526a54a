/*
 * Takes part in the duplicate step for RnclineBatch rows but sets no field, so a copied row keeps
 * every value of the row it came from. Objects of other types are ignored.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RnclineBatch;

/**
 * Clears on a copied RnclineBatch row the fields a copy must not keep (nothing), so it is renumbered and
 * points to no source document.
 */
public class RnclineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof RnclineBatch)) {
            return;
        }
        final RnclineBatch rnclineBatch = (RnclineBatch) applicant;
    }

    @Override
    public void cleanup() {
    }
}
