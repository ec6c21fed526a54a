/*
 * Links a new B2buserApp to its parent B2buser. initialize looks up the B2buser value context,
 * applyDefaults copies that context's recKey into masRecKey, and cleanup drops the reference.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.B2buser;
import com.bririren.pst.entity.B2buserApp;

import java.math.BigInteger;

public class B2buserAppDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final String PROPERTY_REC_KEY = "recKey";
    
    /**
     * Set in initialize and cleared in cleanup; while it is null, applyDefaults leaves masRecKey
     * unset.
     */
    private ValueContext b2buserValueContext;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        final B2buserApp b2buserApp = (B2buserApp) applicant;
        
        if (b2buserValueContext != null) {
            // The value passes through its string form, so any context value whose text is an
            // integer works; a Long 15 becomes BigInteger 15.
            b2buserApp.setMasRecKey(new BigInteger(b2buserValueContext.getContextValue(PROPERTY_REC_KEY).toString()));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.b2buserValueContext = ValueContextUtility.findValueContext(valueContexts, B2buser.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        b2buserValueContext = null;
    }
}
