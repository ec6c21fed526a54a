/*
 * Fills a new Fgrmas header with starting values. It sets the status and special-posting flags,
 * copies the home organisation, location, user, employee and department from the
 * ApplicationHomeVariable given at construction, and dates the document today. initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Default values of a new finished goods receipt: the home organisation, location, user, employee
 * and department, today as document date, status active and no special posting.
 */
public class FgrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Fgrmas fgrmas = (Fgrmas) applicant;
        // Status 'A' is the value the line actions require on FGRMAS before they are enabled.
        fgrmas.setStatusFlg(Character.valueOf('A'));
        fgrmas.setSpecialPostFlg(Character.valueOf('N'));
        fgrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        fgrmas.setLocId(applicationHomeVariable.getHomeLocId());
        // The home user id becomes both the document user and the creating user.
        fgrmas.setUserId(applicationHomeVariable.getHomeUserId());
        fgrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        fgrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        fgrmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The document date is taken when the defaults are applied, not when the applier is built.
        fgrmas.setDocDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public FgrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Read on every applyDefaults call, so it reflects the home values current at that moment.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
}
