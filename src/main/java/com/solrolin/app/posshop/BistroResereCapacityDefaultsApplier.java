/*
 * Applies database defaults to beans, keeping the PosShopMas value context between initialize and
 * cleanup. applyDefaults only delegates to the base class, and the application-home variable is
 * kept from construction.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class BistroResereCapacityDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final String PROPERTY_SHOP_ID = "shopId";
    private ValueContext posshopValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public BistroResereCapacityDefaultsApplier(ApplicationHomeVariable ahv) {
        this.applicationHomeVariable = ahv;
    }
    
    public void applyDefaults(Object object, ValueContext[] vcs) {
        super.applyDefaults(object, vcs);  
    }
    
     public void initialize(ValueContext[] vcs) {
        super.initialize(vcs);
        // The context is looked up by the entity's fully qualified class name, so it must be
        // registered under that name.
        this.posshopValueContext = ValueContextUtility.findValueContext(vcs, PosShopMas.class.getName());
    }   
    
         
    public void cleanup() {
        super.cleanup();
        // The reference is dropped so it is not held past this cycle; initialize sets it again.
        this.posshopValueContext = null;
    }
     
     private final Character characterN = new Character('N');
}
