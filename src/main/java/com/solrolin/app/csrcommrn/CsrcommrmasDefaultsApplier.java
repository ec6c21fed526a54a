/*
 * Stamps a new Csrcommrmas header. The home values are read from the ApplicationHomeVariable on
 * every applyDefaults call rather than copied at construction; initialize and cleanup have nothing
 * to do.
 */
package com.solrolin.app.csrcommrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrcommrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsrcommrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // A non-Csrcommrmas applicant fails this cast with a ClassCastException.
        Csrcommrmas csrcommrmas = (Csrcommrmas) applicant;
        csrcommrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrcommrmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrcommrmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrcommrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The date is read when the defaults are applied, not when the applier was built.
        csrcommrmas.setDocDate(BusinessUtility.today());
        // New headers always begin with status flag A.
        csrcommrmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcommrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
