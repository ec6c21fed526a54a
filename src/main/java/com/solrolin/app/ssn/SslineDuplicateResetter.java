/*
 * Nulls the line number and the ori and src link fields of a duplicated Ssline row, while prices,
 * quantities, discount and store copied from the source row stay.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ssline;

/**
 * A copied Ssline row must not keep the source row's lineNo, oriRecKey, srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SslineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final Ssline ssline = (Ssline) applicant;
        // Nothing assigns a replacement here, so lineNo is null when this method returns.
        ssline.setLineNo(null);
        ssline.setOriRecKey(null);
        ssline.setSrcCode(null);
        ssline.setSrcDocId(null);
        ssline.setSrcLocId(null);
        ssline.setSrcRecKey(null);
        ssline.setSrcLineRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
