/*
 * Sets the orgId of each new Fyear to the home organisation of the ApplicationHomeVariable given
 * at construction, after the inherited defaults run. initialize and cleanup only delegate to the
 * superclass.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Fyear;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class FyearDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Fyear fyear = (Fyear) applicant;
        // super has already run, so this orgId replaces any inherited default.
        fyear.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public FyearDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
