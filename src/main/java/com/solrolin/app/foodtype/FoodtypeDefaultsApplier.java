/*
 * Applies the parent's database defaults to new Foodtype records. Initialization and cleanup are
 * left entirely to the parent class.
 */
package com.solrolin.app.foodtype;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Foodtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class FoodtypeDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast throws ClassCastException if the applicant is not a Foodtype.
        final Foodtype foodtype = (Foodtype) applicant;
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
     * Receives the wrapper around the ApplicationHome built in FOODTYPE.
     */
    public FoodtypeDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
