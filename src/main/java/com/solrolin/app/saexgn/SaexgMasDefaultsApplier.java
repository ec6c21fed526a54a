/*
 * Fills a new SaexgMas header when it is created. applyDefaults casts the row and copies the home
 * organisation, location and user from the ApplicationHomeVariable given at construction, then
 * sets today's date and status A. initialize and cleanup do nothing, so the applier keeps no state
 * apart from that variable.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SaexgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new SaexgMas with the home organisation, location and user, today's date and status A.
 */
public class SaexgMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SaexgMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a SaexgMas, and the
        // valueContexts argument is never read.
        final SaexgMas saexgMas = (SaexgMas) applicant;
        saexgMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        saexgMas.setLocId(applicationHomeVariable.getHomeLocId());
        saexgMas.setUserId(applicationHomeVariable.getHomeUserId());
        saexgMas.setDocDate(BusinessUtility.today());
        saexgMas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
