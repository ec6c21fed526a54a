/*
 * Defaults a new CustomergroupUser row to the id of the selected Customergroup. initialize finds
 * the value context named after the Customergroup class, applyDefaults copies its customergroupId,
 * and cleanup drops the reference. The id is therefore filled only between those two calls.
 */
package com.solrolin.app.customergroup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.CustomergroupUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomergroupUserDefaultsApplier extends DatabaseDefaultsApplier {    
    private static final String PROPERTY_CUSTOMERGROUP_ID = "customergroupId";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * This is held from initialize until cleanup. It is null when the contexts had no
     * Customergroup entry, and then customergroupId is left as the base applier set it.
     */
    private ValueContext customergroupValueContext;

    /**
     * Apply defaults for new CustomergroupUser created
     *
     * @param applicant Object which is the new entity bean
     * @param contexts ValueContext[] context related to the applicant
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        CustomergroupUser customergroup = (CustomergroupUser) applicant;

        if (customergroupValueContext != null) {
            customergroup.setCustomergroupId((String) customergroupValueContext.getContextValue(PROPERTY_CUSTOMERGROUP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        customergroupValueContext = ValueContextUtility.findValueContext(contexts, Customergroup.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        customergroupValueContext = null;
    }

    public CustomergroupUserDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
