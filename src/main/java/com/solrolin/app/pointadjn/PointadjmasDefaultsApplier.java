/*
 * Stamps a new point adjustment header with the home organisation, location, user and employee
 * from the ApplicationHomeVariable given at construction, plus today's date and status 'A'. The
 * value contexts are never read, and initialize and cleanup do nothing.
 */
package com.solrolin.app.pointadjn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pointadjmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Pointadjmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, docDate today, statusFlg 'A'.
 */
public class PointadjmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');

    public PointadjmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes a Pointadjmas; any other applicant throws ClassCastException to the
        // caller.
        final Pointadjmas pointadjmas = (Pointadjmas) applicant;
        pointadjmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        pointadjmas.setLocId(applicationHomeVariable.getHomeLocId());
        pointadjmas.setUserId(applicationHomeVariable.getHomeUserId());
        pointadjmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        pointadjmas.setDocDate(BusinessUtility.today());
        pointadjmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
