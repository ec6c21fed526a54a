/*
 * Clears the material number, alternative item, material item and sort number on a copied
 * BommatAlt record. The copy keeps its stkId and bomOrgId, but needs a new material line and a new
 * alternative.
 */
package com.solrolin.app.altbom;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.BommatAlt;

public class BommatAltDuplicateResetter implements DuplicateResetter{

    @Override
    public void initialize(ValueContext[] contextPath) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] appliedValueContexts) {
        BommatAlt bommatAlt = (BommatAlt)applicant;
        bommatAlt.setMatNo(null);
        bommatAlt.setStkIdAlt(null);
        bommatAlt.setStkIdMat(null);
        bommatAlt.setSortNum(null);
    }

    @Override
    public void cleanup() {
    }
    
}
