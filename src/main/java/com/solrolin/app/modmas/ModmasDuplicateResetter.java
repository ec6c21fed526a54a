/*
 * When a Modmas row is copied, modId is cleared and orgId is kept. The user must then enter a
 * modId that is unique within that org to pass the (modId, orgId) check.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Modmas;

public class ModmasDuplicateResetter implements DuplicateResetter {
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Modmas modmas = (Modmas) applicant;
        modmas.setModId(null);
    }
    
    @Override
    public void cleanup() {
    }
    
}
