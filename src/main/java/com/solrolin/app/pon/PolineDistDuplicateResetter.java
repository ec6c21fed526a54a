/*
 * Strips the source links from a copied PolineDist. resetDuplicate nulls the origin key and every
 * src field but leaves lineNo as copied, and it ignores rows of any other type. initialize and
 * cleanup hold no state.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineDist;

/**
 * Clears on a copied PolineDist row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class PolineDistDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Only PolineDist rows are changed; a null applicant also fails the instanceof test and
        // returns.
        if (!(applicant instanceof PolineDist)) {
            return;
        }
        final PolineDist polineDist = (PolineDist) applicant;
        polineDist.setOriRecKey(null);
        polineDist.setSrcCode(null);
        polineDist.setSrcDocId(null);
        polineDist.setSrcRecKey(null);
        polineDist.setSrcLineRecKey(null);
        polineDist.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
