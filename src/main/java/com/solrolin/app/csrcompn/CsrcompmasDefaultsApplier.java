/*
 * Stamps a new Csrcompmas header. Every applyDefaults call reads the ApplicationHomeVariable
 * again, so the header takes the values current at creation; initialize and cleanup do nothing.
 */
package com.solrolin.app.csrcompn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrcompmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsrcompmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Another applicant type fails here with a ClassCastException.
        Csrcompmas csrcompmas = (Csrcompmas) applicant;
        csrcompmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrcompmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrcompmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrcompmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The document date is whatever today() gives when the defaults are applied.
        csrcompmas.setDocDate(BusinessUtility.today());
        // All new headers start with status flag A.
        csrcompmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcompmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
