/*
 * Implements the defaults step for new Whpackage rows without changing anything: every method body
 * is empty, so rows keep the values they were created with.
 */
package com.solrolin.app.whpackage;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Whpackage row: none.
 */
public class WhpackageDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WhpackageDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    /**
     * Leaves every property of the new row untouched.
     */
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // no defaults
    }

    @Override
    public void cleanup() {
    }
}
