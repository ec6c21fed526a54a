/*
 * Clears the line number of a duplicated WeighingExport row through the DuplicateResetter hook; no
 * other field is touched, and initialize and cleanup do nothing.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WeighingExport;

/**
 * A copied WeighingExport row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WeighingExportDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // A bean of any other type makes this cast throw ClassCastException.
        final WeighingExport weighingExport = (WeighingExport) applicant;
        weighingExport.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
