/*
 * When a Moditem row is copied, only itemNo is cleared. The copy keeps modId and orgId and stays
 * under the same header, and the user must enter a new itemNo to pass the (itemNo, modId, orgId)
 * unique check.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Moditem;

public class ModitemDuplicateResetter implements DuplicateResetter {
    
    @Override
    public void initialize(ValueContext[] valueContexts) {}    
    
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Moditem moditem = (Moditem) applicant;
        moditem.setItemNo(null);        
    }
    
    @Override
    public void cleanup() {}
    
}
