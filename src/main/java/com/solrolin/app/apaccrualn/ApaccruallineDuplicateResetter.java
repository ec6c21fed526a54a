/*
 * A stateless resetter: resetDuplicate only nulls lineNo on the copy, so every other field,
 * including amounts and currency, stays as on the source line.
 */
package com.solrolin.app.apaccrualn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Apaccrualline;

/**
 * A copied accrual line must not keep the line number of its source; as for the other documents'
 * copied lines, the number is cleared and the save gives the next one.
 */
public class ApaccruallineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ((Apaccrualline) applicant).setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
