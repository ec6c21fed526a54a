/*
 * Nulls the five source-document link fields on a copied QuotlineSupp row and touches nothing
 * else. initialize and cleanup do nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSupp;

/**
 * Clears on a copied QuotlineSupp row the fields a copy must not keep (srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class QuotlineSuppDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other applicant, null included, is ignored instead of failing on the cast.
        if (!(applicant instanceof QuotlineSupp)) {
            return;
        }
        final QuotlineSupp quotlineSupp = (QuotlineSupp) applicant;
        quotlineSupp.setSrcCode(null);
        quotlineSupp.setSrcDocId(null);
        quotlineSupp.setSrcRecKey(null);
        quotlineSupp.setSrcLineRecKey(null);
        quotlineSupp.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
