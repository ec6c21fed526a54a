/*
 * Gives a new delivery zone the home org and a starting type, after the base applier has applied
 * its own defaults.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Deliveryzone;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class DeliveryzoneDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(Object applicant, ValueContext[] variables) {
        super.applyDefaults(applicant, variables);
        Deliveryzone deliveryzone = (Deliveryzone) applicant;
        // The org comes from the application home variable handed in at construction, so each new
        // zone starts in the current home org.
        deliveryzone.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Every new zone starts with type 'A'.
        deliveryzone.setType(new Character('A'));
    }

    public void initialize(ValueContext[] variables) {
        super.initialize(variables);
    }

    public void cleanup() {
        super.cleanup();
    }

    public DeliveryzoneDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
