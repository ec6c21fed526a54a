/*
 * Gives a new SochglineSupp row its starting values: purUomQty, purUomRatio and purStkQty are each
 * set to one, and orgId is taken from the ApplicationHomeVariable handed in at construction.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SochglineSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SochglineSupp row: orgId.
 */
public class SochglineSuppDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SochglineSuppDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SochglineSupp sochglineSupp = (SochglineSupp) applicant;
        // These three setters overwrite whatever the row already holds in those fields.
        sochglineSupp.setPurUomQty(BigDecimal.ONE);
        sochglineSupp.setPurUomRatio(BigDecimal.ONE);
        sochglineSupp.setPurStkQty(BigDecimal.ONE);
        // The home organisation is read on every call rather than stored when the applier is
        // built.
        sochglineSupp.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void cleanup() {
    }
}
