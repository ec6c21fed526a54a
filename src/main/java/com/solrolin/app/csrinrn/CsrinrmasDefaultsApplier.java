/*
 * Stamps a new Csrinrmas header with the home organisation, location, user and employee from
 * ApplicationHomeVariable, the current business date and status 'A'. No state is kept, so
 * initialize and cleanup are empty.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrinrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user and employee and
 * today's date.
 */
public class CsrinrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrinrmas csrinrmas = (Csrinrmas) applicant;
        // The home values are fetched from the getters on every call and are not cached in this
        // class.
        csrinrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrinrmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrinrmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrinrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // Unlike CsrmasDefaultsApplier, this applier sets no department.
        csrinrmas.setDocDate(BusinessUtility.today());
        csrinrmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrinrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
