/*
 * Clears a copied Gcontractline's line number, original record key, and all source fields (code,
 * document id, record key, line record key, location), so the duplicate keeps none of the original
 * row's values for them. initialize and cleanup do nothing.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gcontractline;

public class GcontractlineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        final Gcontractline gcontractline = (Gcontractline) applicant;
        gcontractline.setLineNo(null);
        gcontractline.setOriRecKey(null);
        gcontractline.setSrcCode(null);
        gcontractline.setSrcDocId(null);
        gcontractline.setSrcRecKey(null);
        gcontractline.setSrcLineRecKey(null);
        gcontractline.setSrcLocId(null);
    }
    
    public void cleanup() {
    }
}
