/*
 * Sets roleId on a new EpUserLocRole from the EpRole value context after the superclass defaults
 * are applied. initialize has to run before applyDefaults to find that context, and cleanup clears
 * it.
 */
package com.solrolin.app.role;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpUserLocRole;

public class EpUserLocRoleDefaultsApplier extends DatabaseDefaultsApplier {

    private ValueContext epLocValueContext;
    private static final String PROPERTY_ROLE_ID = "roleId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpUserLocRole epUserLocRole = (EpUserLocRole) applicant;

        // If initialize found no EpRole context, roleId keeps whatever the superclass defaults
        // set.
        if (epLocValueContext != null) {
            epUserLocRole.setRoleId((String) epLocValueContext.getContextValue(PROPERTY_ROLE_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        epLocValueContext = ValueContextUtility.findValueContext(valueContexts, EpRole.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        epLocValueContext = null;
    }
}
