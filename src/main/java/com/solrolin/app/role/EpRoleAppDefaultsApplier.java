/*
 * Fills a new EpRoleApp from its parent EpRole row. initialize finds the parent's value context,
 * applyDefaults copies the role id and uses the parent's recKey as both masRecKey and mainRecKey,
 * and cleanup drops the reference.
 */
package com.solrolin.app.role;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;

import java.math.BigDecimal;

public class EpRoleAppDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpRoleApp epRoleApp = (EpRoleApp) applicant;
        // Without a parent context, only the inherited defaults are applied.
        if (epRoleValueContext != null) {
            epRoleApp.setRoleId((String) epRoleValueContext.getContextValue(PROPERTY_ROLE_ID));
            // The parent's recKey must be a non-null BigDecimal; toBigInteger drops any fractional
            // part.
            BigDecimal masRecKey = (BigDecimal) epRoleValueContext.getContextValue(PROPERTY_REC_KEY);
            epRoleApp.setMasRecKey(masRecKey.toBigInteger());
            epRoleApp.setMainRecKey(masRecKey.toBigInteger());
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        epRoleValueContext = ValueContextUtility.findValueContext(valueContexts, EpRole.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        epRoleValueContext = null;
    }
    private static final String PROPERTY_ROLE_ID = "roleId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private ValueContext epRoleValueContext;
}
