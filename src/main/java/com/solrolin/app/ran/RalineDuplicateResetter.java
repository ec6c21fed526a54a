/*
 * When a Raline row is duplicated, clears the copy's line number and original record key so
 * neither comes over from the source; initialize and cleanup do nothing.
 */
package com.solrolin.app.ran;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Raline;

public class RalineDuplicateResetter implements DuplicateResetter{
    public void initialize(ValueContext[] contexts){
        
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        final Raline raline = (Raline) applicant;
        //clear line number and original record key on the copy
        raline.setLineNo(null);
        raline.setOriRecKey(null);
    }
    
    public void cleanup(){
        
    }
}
