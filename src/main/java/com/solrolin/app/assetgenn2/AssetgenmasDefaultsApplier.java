/*
 * Stamps a new asset-generation header with the organisation, location, user, employee and
 * department read from the ApplicationHomeVariable, today's date as document date, and status flag
 * A. It implements DefaultsApplier directly, so no database defaults run before these values.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Assetgenmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class AssetgenmasDefaultsApplier implements DefaultsApplier{
    
    private final ApplicationHomeVariable applicationHomeVariable;

    public AssetgenmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be an Assetgenmas, or the cast throws.
        Assetgenmas assetgenmas = (Assetgenmas)applicant;
        // Assign orgId, locId, userId, empId, deptId
        assetgenmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        assetgenmas.setLocId(applicationHomeVariable.getHomeLocId());
        assetgenmas.setUserId(applicationHomeVariable.getHomeUserId());
        assetgenmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        assetgenmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Defaulting docDate to the current date
        assetgenmas.setDocDate(BusinessUtility.today());
        assetgenmas.setStatusFlg(characterA);
    }

    /**
     * No setup is needed because each value is read from the home variable at the moment defaults
     * are applied.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private final Character characterA = new Character('A');
}
