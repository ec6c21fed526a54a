/*
 * Fills the userId of a new EpUserStore from the value context registered under the EpUser class
 * name. initialize must run before applyDefaults to find that context, and cleanup clears it
 * again.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserStore;

public class EpUserStoreDefaultsApplier extends DatabaseDefaultsApplier {

    private ValueContext epUserValueContext;
    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts); // generic defaults
        EpUserStore epUserStore = (EpUserStore) applicant;
        // Without the context, userId keeps whatever the generic defaults gave it; with it, the
        // context value overwrites that default.
        if (epUserValueContext != null) {
            epUserStore.setUserId((String) epUserValueContext.getContextValue(PROPERTY_USER_ID));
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
}
