/*
 * Clears the line number and the value set by setOriRecKey on a duplicated RalineDisc, so the copy
 * does not carry those two values over from its source; initialize and cleanup do nothing.
 */
package com.solrolin.app.ran;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RalineDisc;

public class RalineDiscDuplicateResetter implements DuplicateResetter {

    /** Creates a new instance of RalineDiscDuplicateResetter */
    public RalineDiscDuplicateResetter() {
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        RalineDisc ralineDisc = (RalineDisc) applicant;
        ralineDisc.setLineNo(null);
        ralineDisc.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }
}
