/*
 * Stamps a new Invvaluemas header with the home organisation, location, user, employee and
 * department from ApplicationHomeVariable, plus the current date and a fixed status flag.
 * initialize and cleanup are empty, so each applyDefaults call stands alone.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invvaluemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Invvaluemas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A".
 */
public class InvvaluemasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public InvvaluemasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Invvaluemas invvaluemas = (Invvaluemas) applicant;
        invvaluemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invvaluemas.setLocId(applicationHomeVariable.getHomeLocId());
        invvaluemas.setUserId(applicationHomeVariable.getHomeUserId());
        invvaluemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invvaluemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The home user is written both as userId and as createUserId, so a new header starts with
        // the two equal.
        invvaluemas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The date is taken from BusinessUtility.today() when applyDefaults runs.
        invvaluemas.setDocDate(BusinessUtility.today());
        invvaluemas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
