/*
 * Clears the line number on a duplicated SinvlineSst, so the copy does not keep its source row's
 * lineNo; initialize and cleanup do nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SinvlineSst;

public class SinvlineSstDuplicateResetter implements DuplicateResetter { 

    public void initialize(ValueContext[] valueContexts) {
        //do nothing
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        SinvlineSst sinvlineSst = (SinvlineSst) applicant;
        sinvlineSst.setLineNo(null);
    }        
    
    public void cleanup() {
        //do nothing 
    }
}
