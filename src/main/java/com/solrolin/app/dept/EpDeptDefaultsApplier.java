/*
 * Fills a new EpDept with the base class's defaults, then forces its orgId to the home
 * organisation and its status flag to 'A'.
 */
package com.solrolin.app.dept;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpDept;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpDeptDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public EpDeptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so the orgId and statusFlg set after them always take
        // effect.
        super.applyDefaults(applicant, valueContexts);
        EpDept epDept = (EpDept)applicant;
        epDept.setOrgId(applicationHomeVariable.getHomeOrgId());
        epDept.setStatusFlg(statusFlgActive);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    
    /**
     * Although declared last, this field is set when the applier is constructed, before any
     * applyDefaults call.
     */
    private final Character statusFlgActive = new Character('A');
}
