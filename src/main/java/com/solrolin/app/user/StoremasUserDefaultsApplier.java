/*
 * Fills the userId of a new StoremasUser from the value context kept under the EpUser class name.
 * initialize finds that context, applyDefaults copies its userId after the generic defaults, and
 * cleanup drops the reference, so calls must run in that order for the copy to happen.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.StoremasUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class StoremasUserDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext epUserValueContext;
    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts); // generic defaults
        StoremasUser storemasUser = (StoremasUser) applicant;
        // If no context was found, userId keeps the value the generic defaults set.
        if (epUserValueContext != null) {
            // The context value is cast to String, so a value of another type throws
            // ClassCastException.
            storemasUser.setUserId((String) epUserValueContext.getContextValue(PROPERTY_USER_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts); // generic initializations
        epUserValueContext = ValueContextUtility.findValueContext(valueContexts, EpUser.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        epUserValueContext = null;
    }

    /**
     * The given ApplicationHomeVariable is kept in a final field set only here.
     */
    public StoremasUserDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
