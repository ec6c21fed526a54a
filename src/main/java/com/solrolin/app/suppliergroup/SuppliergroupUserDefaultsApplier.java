/*
 * Prefills suppliergroupId on a new SuppliergroupUser from the Suppliergroup value context, so a
 * detail row takes its parent's key. initialize must run before applyDefaults to find that context
 * by class name, and cleanup drops it.
 */
package com.solrolin.app.suppliergroup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.SuppliergroupUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class SuppliergroupUserDefaultsApplier extends DatabaseDefaultsApplier {
    private static final String PROPERTY_SUPPLIERGROUP_ID = "suppliergroupId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SuppliergroupUser suppliergroup = (SuppliergroupUser) applicant;
        // The context is null when initialize found no Suppliergroup context or cleanup has
        // already run; then suppliergroupId keeps whatever super.applyDefaults set. The cast
        // expects the context to hold the id as a String.
        if (customergroupValueContext != null) {
            suppliergroup.setSuppliergroupId((String)customergroupValueContext.getContextValue(PROPERTY_SUPPLIERGROUP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        customergroupValueContext = ValueContextUtility.findValueContext(valueContexts, Suppliergroup.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After this, applyDefaults sets no id until initialize runs again.
        customergroupValueContext = null;
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext customergroupValueContext;

    public SuppliergroupUserDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

    }
}
