/*
 * Clears, on a copied Bankrecline, the fields that must not be shared with the row it was copied
 * from.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankrecline;

/**
 * A duplicated reconciliation line takes a new line number and does not keep the link to the GL
 * entry the original was transferred from.
 */
public class BankreclineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Bankrecline bankrecline = (Bankrecline) applicant;
        // lineNo is cleared so the copy does not repeat the original's number.
        bankrecline.setLineNo(null);
        // dtlRecKey and the four src fields are cleared together, so the copy keeps no part of the
        // original's source reference.
        bankrecline.setDtlRecKey(null);
        bankrecline.setSrcCode(null);
        bankrecline.setSrcLocId(null);
        bankrecline.setSrcRecKey(null);
        bankrecline.setSrcDocId(null);
    }

    @Override
    public void cleanup() {
    }
}
