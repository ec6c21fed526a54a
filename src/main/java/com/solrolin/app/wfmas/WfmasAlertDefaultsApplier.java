/*
 * Fills in defaults on a new WfmasAlert record. When initialize has found a Wfmas value context,
 * the header's recKey goes into both masRecKey and mainRecKey, tying the alert directly to its
 * header. initialize must come first, and cleanup clears the context.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.WfmasAlert;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class WfmasAlertDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final String PROPERTY_REC_KEY = "recKey", PROPERTY_MAIN_REC_KEY = "mainRecKey", PROPERTY_NODE_ID = "nodeId";
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext wfmasValueContext;
    
    public WfmasAlertDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasAlert wfmasAlert = (WfmasAlert) applicant;
        if (wfmasValueContext != null) {
            // Converting through toString accepts any numeric recKey: a Long 7 becomes BigInteger
            // 7. A null recKey throws NullPointerException.
            BigInteger masRecKey = new BigInteger(wfmasValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasAlert.setMasRecKey(masRecKey);
            wfmasAlert.setMainRecKey(masRecKey);
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // When no Wfmas context is among valueContexts, this stays null and applyDefaults leaves
        // both keys unset.
        wfmasValueContext = ValueContextUtility.findValueContext(valueContexts, Wfmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        wfmasValueContext = null;
    }
}
