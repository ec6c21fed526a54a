/*
 * Clears the key field of a copied Plumas or PlumasLoc entity so the duplicate does not keep the
 * source's identifier; initialize and cleanup do nothing.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasLoc;

public class PlumasDuplicateResetter implements DuplicateResetter {

    /** Creates a new instance of PlumasDuplicateResetter */
    public PlumasDuplicateResetter() {
    }
    
    public void initialize(ValueContext[] vcs) {
    }
    
    public void resetDuplicate(Object i, ValueContext[] vcs) {
        ApplicationHome ah = ValueContextUtility.findApplicationHome(vcs);
        // Without an ApplicationHome in the value contexts nothing is reset, and objects of any
        // other type are left unchanged.
        if (ah == null) { // Not found, just quit
            return;
        }
        if (i instanceof Plumas) {
            Plumas e = (Plumas) i;
            e.setPluId(null);
        } else if (i instanceof PlumasLoc) {
            PlumasLoc e = (PlumasLoc) i;
            e.setLocId(null);
        }
    }

    public void cleanup() {
    }
}
