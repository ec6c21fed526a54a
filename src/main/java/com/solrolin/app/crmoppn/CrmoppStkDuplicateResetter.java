/*
 * Clears lineNo on a duplicated opportunity stock line, so the copy does not carry the source
 * line's number. initialize and cleanup do nothing.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CrmoppStk;

public class CrmoppStkDuplicateResetter implements DuplicateResetter {

    /** Creates a new instance of CrmoppStkDuplicateResetter */
    public CrmoppStkDuplicateResetter() {
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        CrmoppStk crmoppStk = (CrmoppStk) applicant;
        // The framework must pass a CrmoppStk, or the cast throws.
        crmoppStk.setLineNo(null);
    }

    public void cleanup() {
    }
    
    
    
    
}
