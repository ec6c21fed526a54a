/*
 * Fills in defaults for a new WfmasNodeCheck row from its parent WfmasNode row. initialize finds
 * the parent's value context, applyDefaults copies the parent's keys onto the check, and cleanup
 * drops the reference. If initialize has not run, or no WfmasNode context exists, only the
 * superclass defaults are applied.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeCheck;

import java.math.BigInteger;

public class WfmasNodeCheckDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasNodeCheck wfmasNodeCheck = (WfmasNodeCheck) applicant;
        
        if (wfmasNodeValueContext != null) {
            // Going through toString accepts any numeric type for recKey, so a Long 42 becomes
            // BigInteger 42. A null recKey throws NullPointerException.
            BigInteger masRecKey = new BigInteger(wfmasNodeValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasNodeCheck.setMasRecKey(masRecKey);
            // Cast directly, so the parent's mainRecKey must already be a BigInteger or null.
            wfmasNodeCheck.setMainRecKey((BigInteger)wfmasNodeValueContext.getContextValue(PROPERTY_MAIN_REC_KEY));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        wfmasNodeValueContext = ValueContextUtility.findValueContext(valueContexts, WfmasNode.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        wfmasNodeValueContext = null;
    }
    
    private ValueContext wfmasNodeValueContext;
}
