/*
 * Stamps a new Csrcommmas header. Each applyDefaults call reads the ApplicationHomeVariable
 * afresh, so the home values are taken when the header is created rather than when the applier is
 * built; initialize and cleanup do nothing.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrcommmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsrcommmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not a Csrcommmas fails this cast with a ClassCastException.
        Csrcommmas csrcommmas = (Csrcommmas) applicant;
        csrcommmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrcommmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrcommmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrcommmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The date is taken at the moment the defaults are applied.
        csrcommmas.setDocDate(BusinessUtility.today());
        // Every new header starts with status flag A, whatever the home values are.
        csrcommmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcommmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
