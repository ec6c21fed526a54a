/*
 * Clears the line number on a duplicated Appaybhother row; initialize and cleanup hold no state.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Appaybhother;

/**
 * A duplicated header-level other line does not keep the line number of the row it was copied
 * from.
 */
public class AppaybhotherDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Appaybhother appaybhother = (Appaybhother) applicant;
        // Only lineNo is reset; every other copied value is kept as duplicated.
        appaybhother.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
