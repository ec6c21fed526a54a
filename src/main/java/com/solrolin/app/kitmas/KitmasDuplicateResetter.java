/*
 * Clears identity fields on a copied kit or kit item. A Kitmas loses its stkId, and a Kititem
 * loses its stkId and sortNum. Nothing changes when no application home is found among the value
 * contexts, and objects of any other type are left as they are.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Kititem;
import com.bririren.pst.entity.Kitmas;

public class KitmasDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Kitmas) {
            final Kitmas kitmas = (Kitmas) applicant;
            kitmas.setStkId(null);
        } else if (applicant instanceof Kititem) {
            final Kititem kititem = (Kititem) applicant;
            kititem.setStkId(null);
            kititem.setSortNum(null);
        }   
    }
    
    public void cleanup() {
    }
}
