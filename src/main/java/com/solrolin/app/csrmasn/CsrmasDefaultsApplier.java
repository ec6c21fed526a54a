/*
 * Stamps a new Csrmas header with the home organisation, location, user, employee and department
 * from ApplicationHomeVariable, the current business date and status 'A'. It holds no per-session
 * state, so initialize and cleanup are empty.
 */
package com.solrolin.app.csrmasn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new service request document with the home organisation, location, user, employee and
 * department and today's date.
 */
public class CsrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrmas csrmas = (Csrmas) applicant;
        // Each getter is called afresh for every new header; nothing is cached in this class.
        csrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        csrmas.setLocId(applicationHomeVariable.getHomeLocId());
        csrmas.setUserId(applicationHomeVariable.getHomeUserId());
        csrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The Csrinrmas and Csroutmas headers do not get a department; this header does.
        csrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        csrmas.setDocDate(BusinessUtility.today());
        csrmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
