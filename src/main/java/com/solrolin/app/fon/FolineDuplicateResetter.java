/*
 * Clears the line number and oriRecKey on a copied order line, so the copy carries neither the
 * source's numbering nor its link to the source record.
 */
package com.solrolin.app.fon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Foline;

public class FolineDuplicateResetter implements DuplicateResetter {
    public FolineDuplicateResetter() {
    }
    
    public void initialize(ValueContext[] otherValueContexts) {
    }
    
    public void resetDuplicate(Object applicant, final ValueContext[] otherValueContexts) {
        Foline applicantEntity = (Foline) applicant;
        applicantEntity.setLineNo(null);
        applicantEntity.setOriRecKey(null);
    }
    
    public void cleanup() {
    }
    
}
