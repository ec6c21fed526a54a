/*
 * Gives a new Ssmas header the home organisation, location, user, employee and department from the
 * shared application home variable, and sets the same home user as creator. It dates the document
 * today through BusinessUtility and sets statusFlg 'A'. The applier holds no state beyond that
 * variable, and initialize and cleanup do nothing.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ssmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Ssmas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A".
 */
public class SsmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SsmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Ssmas ssmas = (Ssmas) applicant;
        ssmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ssmas.setLocId(applicationHomeVariable.getHomeLocId());
        ssmas.setUserId(applicationHomeVariable.getHomeUserId());
        ssmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ssmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // createUserId is filled too, from the same home user id as userId.
        ssmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        ssmas.setDocDate(BusinessUtility.today());
        ssmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
