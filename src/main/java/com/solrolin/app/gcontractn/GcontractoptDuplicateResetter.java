/*
 * Clears the line number on a duplicated Gcontractopt record; initialize and cleanup do nothing.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gcontractopt;

public class GcontractoptDuplicateResetter implements DuplicateResetter    {
    
    @Override
    public void initialize(ValueContext[] contexts) {
    }
    
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // The applicant must be a Gcontractopt, or this cast throws ClassCastException.
        Gcontractopt gcontractopt = (Gcontractopt) applicant;        
        gcontractopt.setLineNo(null);
    }
    
    @Override
    public void cleanup() {
        
    }
    
}
