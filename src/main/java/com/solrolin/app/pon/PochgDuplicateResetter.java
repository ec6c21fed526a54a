/*
 * Makes a copied Pochg row stand on its own: resetDuplicate nulls its origin key and all of its
 * source links, and initialize and cleanup keep no state, so one instance can serve any number of
 * copies.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pochg;

/**
 * Clears on a copied Pochg row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class PochgDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Null, or any other kind of row, fails the instanceof test and is left as it is.
        if (!(applicant instanceof Pochg)) {
            return;
        }
        final Pochg pochg = (Pochg) applicant;
        pochg.setOriRecKey(null);
        pochg.setSrcCode(null);
        pochg.setSrcDocId(null);
        pochg.setSrcRecKey(null);
        pochg.setSrcLineRecKey(null);
        pochg.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
