/*
 * Stamps a new batch header with session values and fixed flags. The organisation, location, user,
 * employee and department come from the ApplicationHomeVariable passed to the constructor. The
 * same home user goes into both userId and createUserId. The document date and the status,
 * combine, ingorSfAtpqty and one-level flags are set at the moment the defaults are applied.
 * initialize and cleanup are empty, so one instance can serve any number of headers.
 */
package com.solrolin.app.wobatchn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Wobatchmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new Wobatchmas header: orgId, locId, userId, empId, deptId, docDate, combineWoFlg, ingorSfAtpqtyFlg, oneLevelFlg.
 */
public class WobatchmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WobatchmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Wobatchmas wobatchmas = (Wobatchmas) applicant;
        wobatchmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        wobatchmas.setLocId(applicationHomeVariable.getHomeLocId());
        wobatchmas.setUserId(applicationHomeVariable.getHomeUserId());
        wobatchmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        wobatchmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // createUserId repeats the home user already written to userId just above.
        wobatchmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The date is taken when the defaults are applied, not later in the row's life.
        wobatchmas.setDocDate(BusinessUtility.today());
        // statusFlg 'A' is the same starting status the bill-of-materials list applier gives its
        // rows.
        wobatchmas.setStatusFlg(Character.valueOf('A'));
        wobatchmas.setCombineWoFlg(Character.valueOf('N'));
        wobatchmas.setIngorSfAtpqtyFlg(Character.valueOf('N'));
        wobatchmas.setOneLevelFlg(Character.valueOf('N'));
    }

    @Override
    public void cleanup() {
    }
}
