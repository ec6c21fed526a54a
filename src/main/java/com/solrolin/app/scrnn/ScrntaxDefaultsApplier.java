/*
 * applyDefaults only casts the new row to Scrntax and sets nothing, so every field keeps the value
 * it was created with. initialize and cleanup do nothing.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Scrntax.
 */
public class ScrntaxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public ScrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException when the applicant is not a Scrntax; that is the
        // method's only effect.
        final Scrntax scrntax = (Scrntax) applicant;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
