/*
 * Stamps a new Weighingmas header with values read from ApplicationHomeVariable at the moment
 * applyDefaults runs, so they follow the session's current home settings, along with today's date
 * and status A. initialize and cleanup keep no state.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Weighingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Weighingmas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A".
 */
public class WeighingmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WeighingmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The framework must pass a Weighingmas, or this cast throws ClassCastException.
        final Weighingmas weighingmas = (Weighingmas) applicant;
        // Every setter here overwrites unconditionally, so any values already on the bean are
        // replaced.
        weighingmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        weighingmas.setLocId(applicationHomeVariable.getHomeLocId());
        weighingmas.setUserId(applicationHomeVariable.getHomeUserId());
        weighingmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        weighingmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The home user fills both userId and createUserId.
        weighingmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        weighingmas.setDocDate(BusinessUtility.today());
        weighingmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
