/*
 * Clears lineNo and the four src fields on a duplicated SomasPayment row, so the copy neither
 * reuses the source row's line number nor keeps its source code, document id, location or record
 * key. All other payment fields are left as they are, and an applicant that is not a SomasPayment
 * makes the cast throw.
 */
package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SomasPayment;

/**
 * A copied SomasPayment row must not keep the source row's lineNo, srcCode, srcDocId, srcLocId, srcRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SomasPaymentDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final SomasPayment somasPayment = (SomasPayment) applicant;
        somasPayment.setLineNo(null);
        somasPayment.setSrcCode(null);
        somasPayment.setSrcDocId(null);
        somasPayment.setSrcLocId(null);
        somasPayment.setSrcRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
