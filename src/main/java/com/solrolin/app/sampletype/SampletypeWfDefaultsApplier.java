/*
 * Copies the parent's sampletypeId into each new SampletypeWf row. initialize finds the Sampletype
 * value context, applyDefaults reads the key from it, and cleanup clears the reference. Without
 * that context, sampletypeId is left unchanged.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Sampletype;
import com.bririren.pst.entity.SampletypeWf;

public class SampletypeWfDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SampletypeWf sampletypeWf = (SampletypeWf) applicant;
        // sampletypeId
        if(sampletypeValueContext != null){
            // The value is cast to String to match the entity's sampletypeId.
            sampletypeWf.setSampletypeId((String)sampletypeValueContext.getContextValue(PROPERTY_SAMPLETYPE_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The field stays null when no context carries the Sampletype class name.
        sampletypeValueContext = ValueContextUtility.findValueContext(valueContexts, Sampletype.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        sampletypeValueContext = null;
    }
    private ValueContext sampletypeValueContext;
    private static final String PROPERTY_SAMPLETYPE_ID = "sampletypeId";
}
