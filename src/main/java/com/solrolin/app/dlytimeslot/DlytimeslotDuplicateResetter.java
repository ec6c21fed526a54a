/*
 * Clears the key of a copied delivery zone or timeslot so the copy gets a new identifier. This is
 * done only when an application home is found among the value contexts.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Deliveryzone;

public class DlytimeslotDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] variables) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] variables) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(variables);
        // Without an application home the copy is returned unchanged, keeping its key.
        if (applicationHome == null) {
            return;
        }

        if (applicant instanceof Deliveryzone) {
            Deliveryzone deliveryzone = (Deliveryzone) applicant;
            // Clearing dlyZoneId forces a new key to be entered, which the not-null and unique
            // validators then check.
            deliveryzone.setDlyZoneId(null);
        } else if (applicant instanceof DeliveryTimeslot) {
            DeliveryTimeslot deliveryTimeslot = (DeliveryTimeslot) applicant;
            // Only timeslotId is cleared; weekday and the amount band are kept, so the copy's
            // four-field uniqueness depends on the new timeslotId.
            deliveryTimeslot.setTimeslotId(null);
        }
    }

    public void cleanup() {
    }
}
