/*
 * resetDuplicate clears only the line number of a copied DolineBatch row; quantities and every
 * other field are copied unchanged. No state is held, so initialize and cleanup do nothing.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.DolineBatch;

/**
 * A copied batch row must not keep the line number of its source; the new number comes from the
 * defaults.
 */
public class DolineBatchDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        DolineBatch dolineBatch = (DolineBatch) applicant;
        dolineBatch.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
