/*
 * Clears packId on a copied pack so the copy starts without an id, since pack ids must be present
 * and unique before saving.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpPack;

public class EpPackDuplicateResetter implements DuplicateResetter {
    
    public EpPackDuplicateResetter() {
    }
    
    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }
    
    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final EpPack epPack = (EpPack) applicant;
        epPack.setPackId(null);
    }
    
    @Override
    public void cleanup() {
    }
}
