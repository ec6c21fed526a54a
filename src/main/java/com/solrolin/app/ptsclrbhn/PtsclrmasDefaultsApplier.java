/*
 * A DefaultsApplier that holds one ApplicationHomeVariable for its whole life. Each applyDefaults
 * call overwrites seven fields of the applicant and keeps nothing between calls, and initialize
 * and cleanup do nothing.
 */
package com.solrolin.app.ptsclrbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ptsclrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Ptsclrmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * docDate today, statusFlg 'A'.
 */
public class PtsclrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * A single boxed 'A' is reused for every applicant; Character is immutable, so sharing it is
     * harmless.
     */
    private final Character characterA = new Character('A');

    public PtsclrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other type, and nothing here catches it. The
        // value contexts are ignored.
        final Ptsclrmas ptsclrmas = (Ptsclrmas) applicant;
        // Home values are read from the home variable on each call and are not cached in this
        // class.
        ptsclrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ptsclrmas.setLocId(applicationHomeVariable.getHomeLocId());
        ptsclrmas.setUserId(applicationHomeVariable.getHomeUserId());
        ptsclrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ptsclrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The date comes from BusinessUtility.today() at the moment defaults are applied, not when
        // the applier was built.
        ptsclrmas.setDocDate(BusinessUtility.today());
        ptsclrmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
