/*
 * Prepares a copied VIP master to be saved as a new record. When an application home can be found
 * in the value contexts, it clears the VIP ID and sets the status back to A, matching the default
 * applier. Any other object is left as it is.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PosVipMas;

public class PosVipMasDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome;
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        
        if (applicationHome == null) {
            return;
        }
        
        if (applicant instanceof PosVipMas) {
            PosVipMas posVipMas = (PosVipMas) applicant;
            
            posVipMas.setVipId(null);
            posVipMas.setStatusFlg(new Character('A'));
        }
    }
    
    public void cleanup() {
    }
    
}
