/*
 * Sets the id field to null on a Truckroutemas, TruckrouteCat1 or TruckrouteShop passed to
 * resetDuplicate, but only when the value contexts yield an application home; any other object is
 * left unchanged.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.TruckrouteCat1;
import com.bririren.pst.entity.TruckrouteShop;
import com.bririren.pst.entity.Truckroutemas;

public class TruckroutemasDuplicateResetter implements DuplicateResetter {

    public TruckroutemasDuplicateResetter() {
    }

    /**
     * Keeps no state, so resetDuplicate does not depend on this being called first.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final ApplicationHome applicationHome =
                ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home, nothing is reset, even for a matching type.
        if (applicationHome == null) {
            return;
        }
        // The branches exclude each other, so only the first matching type's id is cleared.
        if (applicant instanceof Truckroutemas) {
            Truckroutemas truckroutemas = (Truckroutemas) applicant;
            truckroutemas.setTruckrouteId(null);

        } else if (applicant instanceof TruckrouteCat1) {
            TruckrouteCat1 truckrouteCat1 = (TruckrouteCat1) applicant;
            truckrouteCat1.setCat1Id(null);

        } else if (applicant instanceof TruckrouteShop) {
            TruckrouteShop truckrouteShop = (TruckrouteShop) applicant;
            truckrouteShop.setShopId(null);

        }
    }

    public void cleanup() {
    }
}
