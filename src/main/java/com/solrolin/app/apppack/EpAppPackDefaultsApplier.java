/*
 * Gives each new EpAppPack row appEnable 'Y' and the packId of the current parent pack. initialize
 * finds the parent among the value contexts, and cleanup drops it.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpPack;

public class EpAppPackDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final String PROPERTY_PACK_ID = "packId";
    
    private final Character characterY = new Character('Y');
    
    private ValueContext epPackValueContext;
    
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // Runs after the base defaults, so appEnable is 'Y' whatever they set.
        super.applyDefaults(applicant, valueContexts);
        final EpAppPack epAppPack = (EpAppPack) applicant;
        epAppPack.setAppEnable(characterY);
        
        // Without an EpPack context, such as before initialize or after cleanup, packId keeps
        // whatever the base defaults gave it.
        if (epPackValueContext != null) {
            epAppPack.setPackId((String) epPackValueContext.getContextValue(PROPERTY_PACK_ID));
            
        }
    }
    
    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the EpPack class name.
        epPackValueContext = ValueContextUtility.findValueContext(valueContexts, EpPack.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        epPackValueContext = null;
    }
    
}
