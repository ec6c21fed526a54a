/*
 * Sets the header's starting values from the home values given at construction, plus today's date
 * and a starting status. Only applyDefaults does any work.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Worptmas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A".
 */
public class WorptmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WorptmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Worptmas worptmas = (Worptmas) applicant;
        worptmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        worptmas.setLocId(applicationHomeVariable.getHomeLocId());
        worptmas.setUserId(applicationHomeVariable.getHomeUserId());
        worptmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        worptmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // createUserId and userId both take the home user id, so the creator and the user start
        // out the same.
        worptmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // docDate comes from BusinessUtility.today() when the header is created, not when it is
        // saved.
        worptmas.setDocDate(BusinessUtility.today());
        worptmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
