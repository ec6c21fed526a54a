/*
 * Fills a new Assetdepmas from the session. Organisation, location, user, employee and department
 * come from the ApplicationHomeVariable given to the constructor, docDate is today and statusFlg
 * is 'A'. The class keeps no other state, and initialize and cleanup do nothing.
 */
package com.solrolin.app.assetdepn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Assetdepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class AssetdepmasDefaultsApplier implements DefaultsApplier {
    
    /**
     * One shared Character instance is assigned to every new master.
     */
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public AssetdepmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
       
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Assetdepmas mas = (Assetdepmas)applicant;
        mas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        mas.setLocId(this.applicationHomeVariable.getHomeLocId());
        mas.setUserId(this.applicationHomeVariable.getHomeUserId());
        mas.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        mas.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        mas.setDocDate(BusinessUtility.today());
        mas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {}
    
    @Override
    public void cleanup() {}
}
