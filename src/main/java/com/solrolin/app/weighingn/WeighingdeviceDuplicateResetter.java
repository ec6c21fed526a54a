/*
 * Clears lineNo on a duplicated Weighingdevice row through the DuplicateResetter hook; all other
 * copied fields stay as they are, and the other two hooks are empty.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Weighingdevice;

/**
 * A copied Weighingdevice row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WeighingdeviceDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Passing any other bean type makes this cast throw ClassCastException.
        final Weighingdevice weighingdevice = (Weighingdevice) applicant;
        weighingdevice.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
