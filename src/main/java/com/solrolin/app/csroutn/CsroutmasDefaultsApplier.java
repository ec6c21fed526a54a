/*
 * Stamps a new Csroutmas header with the home organisation, location, user and employee from
 * ApplicationHomeVariable, the current business date and status 'A'. It keeps no state, so
 * initialize and cleanup are empty.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csroutmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsroutmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csroutmas csroutmas = (Csroutmas) applicant;
        // The home values are requested from the getters on each call, not stored at construction.
        csroutmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csroutmas.setLocId(applicationHomeVariable.getHomeLocId());
        csroutmas.setUserId(applicationHomeVariable.getHomeUserId());
        csroutmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // No department is set here, unlike the Csrmas and Custcrmas headers.
        csroutmas.setDocDate(BusinessUtility.today());
        csroutmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsroutmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
