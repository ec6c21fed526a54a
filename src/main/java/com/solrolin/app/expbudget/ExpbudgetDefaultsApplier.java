/*
 * Sets defaults on a new Expbudget header: the home organization from the ApplicationHomeVariable
 * and a budget of zero. Both are set after the superclass defaults, so they override whatever the
 * superclass wrote to those two fields. initialize and cleanup only delegate.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Expbudget;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class ExpbudgetDefaultsApplier extends DatabaseDefaultsApplier {

    public ExpbudgetDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        Expbudget expbudget = (Expbudget)applicant;
        expbudget.setOrgId(applicationHomeVariable.getHomeOrgId());
        expbudget.setBudget(BigDecimal.ZERO);
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    public void cleanup() {
        super.cleanup();
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
}
