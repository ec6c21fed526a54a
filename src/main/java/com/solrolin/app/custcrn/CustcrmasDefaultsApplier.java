/*
 * Stamps a new Custcrmas record with the home organisation, location, user, employee and
 * department from ApplicationHomeVariable, the current business date and status 'A'. It keeps no
 * per-session state, so initialize and cleanup are empty.
 */
package com.solrolin.app.custcrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Custcrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new customer credit review with the home organisation, location, user, employee and
 * department and today's date.
 */
public class CustcrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Custcrmas custcrmas = (Custcrmas) applicant;
        // Each value is fetched from ApplicationHomeVariable when applyDefaults runs, not stored
        // in this class.
        custcrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        custcrmas.setLocId(applicationHomeVariable.getHomeLocId());
        custcrmas.setUserId(applicationHomeVariable.getHomeUserId());
        custcrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        custcrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The date comes from BusinessUtility.today(), the same source the document appliers use
        // for docDate.
        custcrmas.setDocDate(BusinessUtility.today());
        custcrmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CustcrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
