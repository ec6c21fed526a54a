/*
 * Serves as the DefaultsApplier for new Rnctax rows. applyDefaults casts the row and sets no
 * field, and initialize and cleanup do nothing. A new Rnctax therefore keeps the values it was
 * created with.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rnctax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Rnctax.
 */
public class RnctaxDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public RnctaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // A non-Rnctax applicant makes this cast throw ClassCastException.
        final Rnctax rnctax = (Rnctax) applicant;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
