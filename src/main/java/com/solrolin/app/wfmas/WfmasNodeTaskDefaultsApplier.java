/*
 * Fills in defaults for a new WfmasNodeTask row from its parent WfmasNode row and the current
 * user. The constructor stores the ApplicationHomeVariable, and initialize finds the WfmasNode
 * value context. applyDefaults then copies the parent's recKey, mainRecKey and nodeId, and sets
 * the flags and userId. cleanup drops the context, but the home variable stays for the life of the
 * instance.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeTask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class WfmasNodeTaskDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_NODE_ID = "nodeId";
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasNodeTask wfmasNodeTask = (WfmasNodeTask) applicant;
        
        if (wfmasNodeValueContext != null) {
            // Going through toString accepts any numeric recKey, and a null value throws
            // NullPointerException.
            BigInteger masRecKey = new BigInteger(wfmasNodeValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasNodeTask.setMasRecKey(masRecKey);
            // Cast directly, so the parent's mainRecKey must be a BigInteger or null, and its
            // nodeId a String or null, or a ClassCastException follows.
            wfmasNodeTask.setMainRecKey((BigInteger)wfmasNodeValueContext.getContextValue(PROPERTY_MAIN_REC_KEY));
            wfmasNodeTask.setNodeId((String)wfmasNodeValueContext.getContextValue(PROPERTY_NODE_ID));
        }
        // These values are set even without a parent context.
        wfmasNodeTask.setMustFlg(characterN);
        // sysFlg 'N' leaves the task editable and removable, since WfmasSecurityControl blocks
        // only 'Y'.
        wfmasNodeTask.setSysFlg(characterN);
        // Throws NullPointerException if the constructor was given a null applicationHomeVariable.
        wfmasNodeTask.setUserId(applicationHomeVariable.getHomeUserId());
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
    
    private final Character characterN = new Character('N');
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext wfmasNodeValueContext;
    
    public WfmasNodeTaskDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
