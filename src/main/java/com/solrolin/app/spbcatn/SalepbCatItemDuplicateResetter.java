/*
 * Clears the source-linking fields on a duplicated SalepbCatItem. The class keeps no state, so
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.spbcatn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalepbCatItem;

/**
 * A copied SalepbCatItem row must not keep the source row's lineNo, oriRecKey, srcAppCode, srcDocId, srcLocId, srcOrgId, srcRecKey, so they are cleared; the new number comes from the defaults.
 */
public class SalepbCatItemDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant must be a SalepbCatItem; anything else fails this cast with a
        // ClassCastException. valueContexts is not read.
        final SalepbCatItem salepbCatItem = (SalepbCatItem) applicant;
        salepbCatItem.setLineNo(null);
        salepbCatItem.setOriRecKey(null);
        salepbCatItem.setSrcAppCode(null);
        salepbCatItem.setSrcDocId(null);
        salepbCatItem.setSrcLocId(null);
        salepbCatItem.setSrcOrgId(null);
        salepbCatItem.setSrcRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
