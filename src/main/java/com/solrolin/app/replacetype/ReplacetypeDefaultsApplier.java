/*
 * Fills defaults into a new Replacetype by setting its orgId to the home org id from the
 * ApplicationHomeVariable passed in. initialize and cleanup only pass through to the superclass.
 */
package com.solrolin.app.replacetype;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Replacetype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ReplacetypeDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;

    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts){
        // The cast throws ClassCastException for any object that is not a Replacetype. The value
        // contexts are not used.
        Replacetype model = (Replacetype) applicant;
        model.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
        super.initialize(valueContextArray);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public ReplacetypeDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    
}
