/*
 * Clears myeventRecKey and lineNo on a duplicated Claimline so the copy does not carry over those
 * values from its source. initialize and cleanup do nothing.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Claimline;

public class ClaimlineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
        
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Claimline claimline = (Claimline)applicant;
        claimline.setMyeventRecKey(null);
        claimline.setLineNo(null);
    }

    public void cleanup() {
        
    }
    
}
