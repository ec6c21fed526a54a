/*
 * Gives each new Sampletype row an org and a return flag of 'Y'. The org is chosen by the app
 * setting "ORG", which is read once when the applier is built.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Sampletype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class SampletypeDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Sampletype sampletype = (Sampletype) applicant;
        // The home org is set first, so it stays for any setting other than "A" or "B", null
        // included.
        sampletype.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Calling equals on the constants means a null setting is harmless and simply matches
        // neither branch. "A" sets the home org again, and "B" clears orgId to null.
        if(valueA.equals(orgSetting)){
            sampletype.setOrgId(applicationHomeVariable.getHomeOrgId());
        }else if (valueB.equals(orgSetting)){
            sampletype.setOrgId(null);    
        }
        sampletype.setReturnFlg(flagY);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagY = new Character('Y');
    private final String valueA; 
    private final String valueB; 
    private final String orgSetting;

    
    /**
     * The setting is read only here, so an applier that is already built does not see later
     * changes to it.
     */
    public SampletypeDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        valueA="A";
        valueB="B";
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
