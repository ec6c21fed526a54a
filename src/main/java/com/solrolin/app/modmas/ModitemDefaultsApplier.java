/*
 * Sets a new Moditem's modId and orgId from the parent Modmas value context, after the superclass
 * applies its own defaults. initialize must run before applyDefaults to find that context, and
 * cleanup drops it so no later use can see a stale parent.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Moditem;
import com.bririren.pst.entity.Modmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ModitemDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final static String PROPERTY_MOD_ID = "modId";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    
    private ValueContext modmasValueContext;
        
    public ModitemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);        
        Moditem moditem = (Moditem) applicant;        
        // When no Modmas context was found, modId and orgId are left as the superclass set them.
        if (this.modmasValueContext != null) {
            moditem.setModId((String) modmasValueContext.getContextValue(PROPERTY_MOD_ID));
            moditem.setOrgId((String) modmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the fully qualified Modmas class name.
        this.modmasValueContext = ValueContextUtility.findValueContext(valueContexts, Modmas.class.getName());                
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.modmasValueContext = null;
    }
    
}
