/*
 * Stamps a new Ebommas with the home org id, and with the home user id as both creator and last
 * updater, all read from the ApplicationHomeVariable given at construction. It keeps no state, so
 * initialize and cleanup are empty.
 */
package com.solrolin.app.ebommas;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ebommas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * A new engineering BOM belongs to the home organisation and is created by the current user.
 */
public class EbommasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ebommas ebommas = (Ebommas) applicant;
        ebommas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ebommas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // Both user fields get the same id, so a new record starts out as last updated by its
        // creator.
        ebommas.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public EbommasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
