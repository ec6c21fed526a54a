/*
 * Clears only lineNo on a duplicated Doref row and leaves every other copied field unchanged.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Doref;

/**
 * A copied reference row must not keep the line number of its source; the new number comes from
 * the defaults.
 */
public class DorefDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Doref doref = (Doref) applicant;
        doref.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
