/*
 * Fills in defaults on a new WfmasNodeTask from its parent node. masRecKey comes from the node's
 * recKey, while mainRecKey and nodeId are copied from the node's own mainRecKey and nodeId. The
 * task is therefore tied to both its node and the header. initialize finds the context by the
 * WfmasNode class name, and cleanup clears it.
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

    private static final String PROPERTY_MAIN_REC_KEY="mainRecKey";
    private static final String PROPERTY_NODE_ID="nodeId";

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext wfmasNodeValueContext;
    
    public WfmasNodeTaskDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasNodeTask wfmasNodeTask = (WfmasNodeTask) applicant;
        if (wfmasNodeValueContext != null) {
            // recKey is parsed through toString, but mainRecKey on the next line is cast directly.
            // That context value must therefore already be a BigInteger or null, or a
            // ClassCastException follows.
            BigInteger masRecKey = new BigInteger(wfmasNodeValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasNodeTask.setMasRecKey(masRecKey);
            wfmasNodeTask.setMainRecKey((BigInteger) wfmasNodeValueContext.getContextValue(PROPERTY_MAIN_REC_KEY));
            wfmasNodeTask.setNodeId((String)wfmasNodeValueContext.getContextValue(PROPERTY_NODE_ID));
        }
        // mustFlg and sysFlg default to N even when no parent node context was found.
        wfmasNodeTask.setMustFlg(characterN);
        wfmasNodeTask.setSysFlg(characterN);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // A null result simply skips the parent-derived fields in applyDefaults.
        wfmasNodeValueContext = ValueContextUtility.findValueContext(valueContexts, WfmasNode.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        wfmasNodeValueContext = null;
    }
    
    private final Character characterN = new Character('N');


}
