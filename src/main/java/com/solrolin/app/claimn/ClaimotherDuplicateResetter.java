/*
 * On a duplicated Claimother, sets lineNo to null so the copy does not keep the source row's line
 * number. initialize and cleanup do nothing.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Claimother;

public class ClaimotherDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
        
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Claimother claimother = (Claimother)applicant;
        claimother.setLineNo(null);
    }

    public void cleanup() {
        
    }
    
}
