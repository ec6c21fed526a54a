/*
 * Fills a new Jobmas header from the session's home values: organisation, location, user, employee
 * and department. It also sets the default store of the home location, status 'A' and today's
 * document date.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class JobmasDefaultsApplier implements DefaultsApplier {
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void applyDefaults(Object bean, ValueContext[] valueContext) {
        Jobmas jobmas = (Jobmas) bean;
        jobmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        jobmas.setLocId(applicationHomeVariable.getHomeLocId());
        jobmas.setUserId(applicationHomeVariable.getHomeUserId());
        jobmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        jobmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        jobmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        jobmas.setStatusFlg(characterA);
        jobmas.setDocDate(BusinessUtility.today());
        
        // DEFJOBTYPE is applied only when it has non-blank text; a null or whitespace-only setting
        // leaves jobtypeId as it was.
        String tempJobtypeId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFJOBTYPE");
        if(tempJobtypeId != null && tempJobtypeId.trim().length() != 0) {
            jobmas.setJobtypeId(tempJobtypeId);
        }
                
        
    }
    
    public void cleanup() {
    }
    
    /**
     * Every identity value above is read from this object on each applyDefaults call.
     */
    public JobmasDefaultsApplier (ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
}
