/*
 * Stamps a new Whtrntmas header with the home organisation, location, user, employee and
 * department from the ApplicationHomeVariable given at construction, today's date from
 * BusinessUtility, and status 'A'. No state is kept between calls, so initialize and cleanup have
 * nothing to do and one instance can serve every new header.
 */
package com.solrolin.app.whtrntn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Whtrntmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Whtrntmas header: orgId, locId, userId, empId, deptId, docDate.
 */
public class WhtrntmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WhtrntmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // Any other applicant type throws ClassCastException before a field is written.
        final Whtrntmas whtrntmas = (Whtrntmas) applicant;
        whtrntmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        whtrntmas.setLocId(applicationHomeVariable.getHomeLocId());
        whtrntmas.setUserId(applicationHomeVariable.getHomeUserId());
        whtrntmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        whtrntmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        whtrntmas.setDocDate(BusinessUtility.today());
        whtrntmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
