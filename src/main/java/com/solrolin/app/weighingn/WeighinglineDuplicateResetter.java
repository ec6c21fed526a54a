/*
 * Clears lineNo on a duplicated Weighingline row through the DuplicateResetter hook; lineType and
 * every other field keep their copied values.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Weighingline;

/**
 * A copied Weighingline row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WeighinglineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // Any other bean type makes this cast throw ClassCastException.
        final Weighingline weighingline = (Weighingline) applicant;
        weighingline.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
