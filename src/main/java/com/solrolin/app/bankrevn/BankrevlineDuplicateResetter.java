/*
 * Clears, on a copied Bankrevline, the line number and the four source fields so the copy shares
 * neither with the original.
 */
package com.solrolin.app.bankrevn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankrevline;

/**
 * A duplicated revaluation line does not keep the line number or the source entry of the original.
 */
public class BankrevlineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        Bankrevline bankrevline = (Bankrevline) applicant;
        bankrevline.setLineNo(null);
        bankrevline.setSrcCode(null);
        bankrevline.setSrcLocId(null);
        bankrevline.setSrcRecKey(null);
        bankrevline.setSrcDocId(null);
    }

    @Override
    public void cleanup() {
    }
}
