/*
 * Handles a Whpackage row the framework has duplicated by clearing its whpackageId; initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.whpackage;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whpackage;

/**
 * A copied Whpackage row must not keep the source row's whpackageId, so it is cleared; the new number comes from the defaults.
 */
public class WhpackageDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final Whpackage whpackage = (Whpackage) applicant;
        // Only whpackageId is reset; every other property copied from the source row is kept.
        whpackage.setWhpackageId(null);
    }

    @Override
    public void cleanup() {
    }
}
