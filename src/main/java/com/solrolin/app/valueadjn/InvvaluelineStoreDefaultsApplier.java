/*
 * Sets the organisation of a new InvvaluelineStore row from the home organisation in
 * ApplicationHomeVariable; initialize and cleanup are empty.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvvaluelineStore;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new InvvaluelineStore row: orgId.
 */
public class InvvaluelineStoreDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public InvvaluelineStoreDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // A non-InvvaluelineStore applicant fails this cast with a ClassCastException; only orgId
        // is written, so every other field keeps the value the row already had.
        final InvvaluelineStore invvaluelineStore = (InvvaluelineStore) applicant;
        invvaluelineStore.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void cleanup() {
    }
}
