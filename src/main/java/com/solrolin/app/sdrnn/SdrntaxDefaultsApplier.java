/*
 * Serves as the defaults applier for new Sdrntax rows; no field is given a starting value.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Sdrntax.
 */
public class SdrntaxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SdrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast is the only step, so an applicant of any other type fails with
        // ClassCastException and an Sdrntax is left as it is.
        final Sdrntax sdrntax = (Sdrntax) applicant;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
