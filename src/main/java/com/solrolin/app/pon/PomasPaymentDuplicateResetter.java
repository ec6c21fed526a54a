/*
 * Hooks PomasPayment rows into the framework's duplicate step; only resetDuplicate does work,
 * while initialize and cleanup are empty and keep no state between calls.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PomasPayment;

/**
 * Clears on a copied PomasPayment row the fields a copy must not keep (srcCode, srcDocId, srcRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class PomasPaymentDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Any other object type is left untouched, so the resetter can sit where rows of other
        // types also pass through.
        if (!(applicant instanceof PomasPayment)) {
            return;
        }
        final PomasPayment pomasPayment = (PomasPayment) applicant;
        pomasPayment.setSrcCode(null);
        pomasPayment.setSrcDocId(null);
        pomasPayment.setSrcRecKey(null);
        pomasPayment.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
