/*
 * Clears only lineNo on a duplicated Doother row and keeps every other copied field as it is.
 * initialize and cleanup hold no state and do nothing.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Doother;

/**
 * A copied other-charge row must not keep the line number of its source; the new number comes
 * from the defaults.
 */
public class DootherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Doother doother = (Doother) applicant;
        doother.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
