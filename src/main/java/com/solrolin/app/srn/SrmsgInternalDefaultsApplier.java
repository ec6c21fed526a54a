/*
 * Leaves a new SrmsgInternal row untouched; initialize, applyDefaults and cleanup are all empty,
 * so every field keeps whatever value the row already has.
 */
package com.solrolin.app.srn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SrmsgInternal;

/**
 * Defaults of a new internal message row of a service request: none; the links to the request are set by the document.
 */
public class SrmsgInternalDefaultsApplier implements DefaultsApplier {


    public SrmsgInternalDefaultsApplier() {
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // no defaults
    }

    @Override
    public void cleanup() {
    }
}
