/*
 * Fills a new Claimbh header with defaults. The org, location, user, employee and department come
 * from the ApplicationHomeVariable given at construction, the status flag is the constant 'A', and
 * the document and due dates are both set to today. initialize and cleanup do nothing, so the
 * instance keeps no per-call state between uses.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ClaimbhDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Claimbh claimbh = (Claimbh)applicant;
        claimbh.setOrgId(applicationHomeVariable.getHomeOrgId());
        claimbh.setLocId(applicationHomeVariable.getHomeLocId());
        claimbh.setUserId(applicationHomeVariable.getHomeUserId());
        claimbh.setEmpId(applicationHomeVariable.getHomeEmpId());
        claimbh.setDeptId(applicationHomeVariable.getHomeDeptId());
        claimbh.setStatusFlg(statusFlg);
        claimbh.setDocDate(BusinessUtility.today());
                
        // The due date starts out equal to the document date. It comes from its own today() call
        // rather than reusing the value above.
        claimbh.setDueDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
        
    }

    public void cleanup() {
        
    }
    
    public ClaimbhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    /**
     * The status every new header receives.
     */
    private final Character statusFlg = new Character('A');
    
}
