/*
 * Receives each new Satax row from the framework but sets no field on it, so the row keeps the
 * values it was created with. Nothing is kept between calls, so initialize and cleanup are empty.
 */
package com.solrolin.app.san;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Satax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Satax.
 */
public class SataxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SataxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Satax satax = (Satax) applicant;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
