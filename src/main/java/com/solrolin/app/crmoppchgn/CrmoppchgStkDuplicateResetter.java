/*
 * Adjusts a copied CrmoppchgStk line before it is added: only lineNo is cleared, and every other
 * copied value is kept. initialize and cleanup do nothing.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CrmoppchgStk;

public class CrmoppchgStkDuplicateResetter implements DuplicateResetter {

    /** Creates a new instance of CrmoppchgStkDuplicateResetter */
    public CrmoppchgStkDuplicateResetter() {
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Clears lineNo on a copied line so it is numbered again instead of repeating the source's
     * number.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes the applicant is a CrmoppchgStk; any other type throws
        // ClassCastException.
        CrmoppchgStk crmoppchgStk = (CrmoppchgStk) applicant;
        crmoppchgStk.setLineNo(null);
    }

    public void cleanup() {
    }
    
    
    
    
}
