/*
 * Clears a copied material line's matNo and stkIdMat; initialize and cleanup do nothing.
 */
package com.solrolin.app.ebommas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ebommat;

public class EbommatDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object duplicate, ValueContext[] valueContexts) {
        // Throws ClassCastException if given anything but an Ebommat.
        Ebommat ebommat = (Ebommat) duplicate;
        ebommat.setMatNo(null);
        ebommat.setStkIdMat(null);
    }

    public void cleanup() {
    }

}
