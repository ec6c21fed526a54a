/*
 * Fills in defaults for a new task row. The sysFlg, mustFlg and allFuncUser flags become 'N', and
 * nodeId is copied from the value context registered under the Wfnode class name. That context is
 * looked up in initialize and released in cleanup, so initialize must run before applyDefaults for
 * a task to be linked to its node.
 */
package com.solrolin.app.wfnode;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.WfnodeTask;

public class WfnodeTaskDefaultsApplier extends DatabaseDefaultsApplier {
        
    public WfnodeTaskDefaultsApplier() {
    }
            
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfnodeTask wfnodeTask = (WfnodeTask) applicant;
        wfnodeTask.setSysFlg(this.sysFlg);
        wfnodeTask.setMustFlg(this.mustFlg);
        wfnodeTask.setAllFuncUser(this.allFuncUser);
        // When no node context was found, nodeId keeps whatever the superclass defaults gave it.
        if (this.wfnodeUserValueContext != null) {
            // The cast assumes the context stores nodeId as a String.
            wfnodeTask.setNodeId((String) this.wfnodeUserValueContext.getContextValue(PROPERTY_NODE_ID));
        }
    }    
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);                
        // Matched by the fully qualified Wfnode class name; null if no such context was supplied.
        this.wfnodeUserValueContext = ValueContextUtility.findValueContext(valueContexts, Wfnode.class.getName());
    }        
    
    @Override
    public void cleanup() {
        super.cleanup();
        // Dropping the reference means a later applyDefaults without a new initialize leaves
        // nodeId unchanged.
        wfnodeUserValueContext = null;
    }           
    
    private final Character sysFlg = new Character('N');
    private final Character mustFlg = new Character('N');
    private final Character allFuncUser = new Character('N');
    private final static String PROPERTY_NODE_ID = "nodeId";
        
    private ValueContext wfnodeUserValueContext;
}
