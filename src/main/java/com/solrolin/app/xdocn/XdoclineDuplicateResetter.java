/*
 * Clears two fields of a duplicated line row. It keeps no state, so initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.xdocn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Xdocline;

/**
 * A copied Xdocline row must not keep the source row's oriRecKey, lineNo, so they are cleared; the new number comes from the defaults.
 */
public class XdoclineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final Xdocline xdocline = (Xdocline) applicant;
        xdocline.setOriRecKey(null);
        xdocline.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
