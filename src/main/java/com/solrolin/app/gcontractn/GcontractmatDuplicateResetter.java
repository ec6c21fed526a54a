/*
 * Clears a copied Gcontractmat's line number and original record key, so the duplicate does not
 * keep the source row's values for them. initialize and cleanup do nothing.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gcontractmat;

public class GcontractmatDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        final Gcontractmat gcontractmat = (Gcontractmat) applicant;
        gcontractmat.setLineNo(null);
        gcontractmat.setOriRecKey(null);
    }

    public void cleanup() {
    }
    
}
