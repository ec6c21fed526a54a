/*
 * Fills a new timeslot row with starting values and ties it to the zone it is created under.
 * initialize must run first: it finds the zone value context, applyDefaults reads the zone id from
 * it, and cleanup drops it.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Deliveryzone;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class DeliveryTimeslotDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_DLY_ZONE_ID = "dlyZoneId";

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext deliveryzoneValueContext;

    public void applyDefaults(Object applicant, ValueContext[] variables) {
        super.applyDefaults(applicant, variables);
        DeliveryTimeslot deliveryTimeslot = (DeliveryTimeslot) applicant;

        // The defaults give a load of 1, a full-day window from 00:00 to 23:59 and zero for every
        // charge and for both sales amount bounds.
        deliveryTimeslot.setMaxLoad(new Short("1"));
        deliveryTimeslot.setFromHrs("00:00");
        deliveryTimeslot.setToHrs("23:59");
        deliveryTimeslot.setAddDlyCharge(BigDecimal.ZERO);
        deliveryTimeslot.setB2bDlyCharge(BigDecimal.ZERO);
        deliveryTimeslot.setB2cDlyCharge(BigDecimal.ZERO);
        deliveryTimeslot.setFromSalesAmt(BigDecimal.ZERO);
        deliveryTimeslot.setToSalesAmt(BigDecimal.ZERO);
        deliveryTimeslot.setAddColCharge(BigDecimal.ZERO);

        // If initialize found no zone context, dlyZoneId is left unset.
        if (deliveryzoneValueContext != null) {
            deliveryTimeslot.setDlyZoneId((String) deliveryzoneValueContext.getContextValue(PROPERTY_DLY_ZONE_ID));
        }
    }

    public void initialize(ValueContext[] variables) {
        super.initialize(variables);
        // The zone context is located by the Deliveryzone class name.
        deliveryzoneValueContext = ValueContextUtility.findValueContext(variables, Deliveryzone.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        // Clearing the context keeps a later applyDefaults from reusing a zone left over from an
        // earlier session.
        deliveryzoneValueContext = null;
    }

    public DeliveryTimeslotDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
