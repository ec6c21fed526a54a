/*
 * Sets the defaults of a new HsExemption header: after the base defaults it fills in the home
 * organisation id and status flag 'A'.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.HsExemption;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class HsExemptionDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');

    public HsExemptionDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // The base defaults run first, so the two values set below replace whatever the base
        // applied to those fields.
        super.applyDefaults(applicant, contexts);
        
        // Only HsExemption applicants are expected; any other type fails this cast.
        HsExemption hsExemption = (HsExemption) applicant;

        // 在这里填充默认字段
        hsExemption.setOrgId(applicationHomeVariable.getHomeOrgId());
        hsExemption.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
