/*
 * Clears the copy-specific fields of a duplicated Wofgr row; initialize and cleanup keep no state,
 * so only resetDuplicate does any work.
 */
package com.solrolin.app.won;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wofgr;

/**
 * A copied Wofgr row must not keep the source row's lineNo, srcLocId, srcRecKey, srcAppCode, so they are cleared; the new number comes from the defaults.
 */
public class WofgrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant must be a Wofgr; any other object fails here with a ClassCastException
        // before anything is cleared.
        final Wofgr wofgr = (Wofgr) applicant;
        wofgr.setLineNo(null);
        wofgr.setSrcLocId(null);
        wofgr.setSrcRecKey(null);
        wofgr.setSrcAppCode(null);
    }

    @Override
    public void cleanup() {
    }
}
