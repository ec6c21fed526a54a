/*
 * Fills a new Whbintrnmas header from the ApplicationHomeVariable supplied at construction:
 * organisation, location, user, employee and department, plus today's date and status "A". Only
 * applyDefaults does any work; initialize and cleanup are empty.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Whbintrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Whbintrnmas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A".
 */
public class WhbintrnmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WhbintrnmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException if the framework passes anything other than a
        // Whbintrnmas.
        final Whbintrnmas whbintrnmas = (Whbintrnmas) applicant;
        whbintrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        whbintrnmas.setLocId(applicationHomeVariable.getHomeLocId());
        whbintrnmas.setUserId(applicationHomeVariable.getHomeUserId());
        whbintrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        whbintrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // docDate is taken from BusinessUtility.today() at the moment the defaults are applied.
        whbintrnmas.setDocDate(BusinessUtility.today());
        whbintrnmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
