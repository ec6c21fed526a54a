/*
 * Stamps a new Csrinmas header. The home values are read from the ApplicationHomeVariable on each
 * applyDefaults call, not when the applier is constructed; initialize and cleanup are empty.
 */
package com.solrolin.app.csrinn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrinmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsrinmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any other applicant type fails here with a ClassCastException.
        Csrinmas csrinmas = (Csrinmas) applicant;
        csrinmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrinmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrinmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrinmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The date is fixed when the defaults are applied.
        csrinmas.setDocDate(BusinessUtility.today());
        // A new header always starts with status flag A.
        csrinmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrinmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
