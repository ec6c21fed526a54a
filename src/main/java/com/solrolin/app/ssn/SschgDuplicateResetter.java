/*
 * Strips a duplicated Sschg row of its line number and of its ori, src and sinv link fields by
 * setting each to null. Every other value copied from the source row stays, and initialize and
 * cleanup are empty.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sschg;

/**
 * A copied Sschg row must not keep the source row's lineNo, oriRecKey, srcCode, srcDocId, srcLineRecKey, srcLocId, srcRecKey, sinvRecKey, sinvDocId, sinvDocDate, sinvQty, sinvCurrAmt, sinvHomeAmt, so they are cleared; the new number comes from the defaults.
 */
public class SschgDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final Sschg sschg = (Sschg) applicant;
        // This only nulls the number and assigns no new one, so lineNo reads null right after this
        // call.
        sschg.setLineNo(null);
        sschg.setOriRecKey(null);
        sschg.setSrcCode(null);
        sschg.setSrcDocId(null);
        sschg.setSrcLineRecKey(null);
        sschg.setSrcLocId(null);
        sschg.setSrcRecKey(null);
        sschg.setSinvRecKey(null);
        sschg.setSinvDocId(null);
        sschg.setSinvDocDate(null);
        sschg.setSinvQty(null);
        sschg.setSinvCurrAmt(null);
        sschg.setSinvHomeAmt(null);
    }

    @Override
    public void cleanup() {
    }
}
