/*
 * Fills in defaults for a new workflow node after the framework's own defaults. sysFlg becomes
 * 'N', nodeType becomes 'S', and orgId follows the "ORG" app setting read once in the constructor.
 */
package com.solrolin.app.wfnode;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wfnode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class WfnodeDefaultsApplier extends DatabaseDefaultsApplier {
    
    
    public WfnodeDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.orgSettingValueA = "A";//Current Organizaion
        this.orgSettingValueB = "B";
        // Read only once, so a changed setting takes effect only for a newly created applier.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.sysFlg = new Character('N');
        this.nodeType = new Character('S');
    }
    
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first so the values set below win over its defaults.
        super.applyDefaults(applicant, valueContexts);
        Wfnode wfnode = (Wfnode) applicant;
        //set current org
        wfnode.setOrgId(applicationHomeVariable.getHomeOrgId());        
        wfnode.setSysFlg(sysFlg);
        wfnode.setNodeType(nodeType);
        if(orgSettingValueA.equals(orgSetting)){
            wfnode.setOrgId(applicationHomeVariable.getHomeOrgId());
        }else if(orgSettingValueB.equals(orgSetting)){
            wfnode.setOrgId(null);
        }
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
    private final String orgSettingValueA;
    private final String orgSettingValueB;
    private final String orgSetting;
    private final Character sysFlg ;
    private final Character nodeType;
}
