/*
 * Fills a new SampletypeOrg row's sampletypeId from the Sampletype value context. initialize must
 * run first to find that context, applyDefaults then copies the key, and cleanup drops the
 * reference. If no context was found, or cleanup has already run, sampletypeId is left as the
 * superclass set it.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Sampletype;
import com.bririren.pst.entity.SampletypeOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class SampletypeOrgDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SampletypeOrg sampletypeOrg = (SampletypeOrg) applicant;
        // sampletypeId
        if(sampletypeValueContext != null){
            // The context value is cast to String to match the entity's sampletypeId.
            sampletypeOrg.setSampletypeId((String)sampletypeValueContext.getContextValue(PROPERTY_SAMPLETYPE_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the Sampletype class name, and the field stays null when no
        // such context is passed.
        sampletypeValueContext = ValueContextUtility.findValueContext(valueContexts, Sampletype.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        sampletypeValueContext = null;
    }    
    
    private final ApplicationHomeVariable applicationHomeVariable;    
    private ValueContext sampletypeValueContext;
    private static final String PROPERTY_SAMPLETYPE_ID = "sampletypeId";
    
    public SampletypeOrgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
