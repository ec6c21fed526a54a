/*
 * Prepares a duplicated price book line by clearing only its line number. Every other field is
 * left as it was passed in. initialize and cleanup do nothing.
 */
package com.solrolin.app.ppbstkn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PurpbItem;

/**
 * A copied line gets the next line number instead of the original's.
 */
public class PurpbItemDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * A null lineNo leaves the copy without a number of its own, so it no longer carries the
     * original's.
     */
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ((PurpbItem) applicant).setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
