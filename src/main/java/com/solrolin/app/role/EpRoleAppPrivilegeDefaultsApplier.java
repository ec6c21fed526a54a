/*
 * Fills a new EpRoleAppPrivilege from its parent EpRoleApp row. initialize finds the parent's
 * value context, and applyDefaults copies the role id and app code. It sets masRecKey from the
 * parent's recKey and passes the parent's mainRecKey down unchanged, so each privilege keeps the
 * same root key as its application row. cleanup drops the reference.
 */
package com.solrolin.app.role;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;

import java.math.BigDecimal;

public class EpRoleAppPrivilegeDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpRoleAppPrivilege epRoleAppPrivilege = (EpRoleAppPrivilege) applicant;
        // Without a parent context, only the inherited defaults are applied.
        if (epRoleAppValueContext != null) {
            epRoleAppPrivilege.setRoleId((String) epRoleAppValueContext.getContextValue(PROPERTY_ROLE_ID));
            epRoleAppPrivilege.setAppCode((String) epRoleAppValueContext.getContextValue(PROPERTY_APP_CODE));
            BigDecimal masRecKey = (BigDecimal) epRoleAppValueContext.getContextValue(PROPERTY_REC_KEY);
            BigDecimal mainRecKey = (BigDecimal) epRoleAppValueContext.getContextValue(PROPERTY_MAIN_REC_KEY);
            System.out.println("mas_rec_key   = " + masRecKey + "______main_rec_key " + mainRecKey);
            // Both parent keys must be non-null BigDecimals; toBigInteger drops any fractional
            // part.
            epRoleAppPrivilege.setMasRecKey(masRecKey.toBigInteger());
            epRoleAppPrivilege.setMainRecKey(mainRecKey.toBigInteger());
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        epRoleAppValueContext = ValueContextUtility.findValueContext(valueContexts, EpRoleApp.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        epRoleAppValueContext = null;
    }
    private static final String PROPERTY_ROLE_ID = "roleId";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private ValueContext epRoleAppValueContext;
}
