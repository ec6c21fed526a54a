/*
 * Fills default values into a new RestmenuPrice: a zero list price, plus the menuId and orgId of
 * the parent Restmenu when the contexts passed to initialize held a Restmenu value context.
 * initialize must run before applyDefaults for the parent values to be copied, and cleanup forgets
 * that context again.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * &lt;RestmenuPriceDefaultsApplier&gt; is the defaults applier for RestmenuPrice.
 *
 */
public class RestmenuPriceDefaultsApplier
        extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // The superclass defaults run first, so the values set below replace any it gave the same
        // fields.
        super.applyDefaults(applicant, contexts);
        RestmenuPrice item = (RestmenuPrice) applicant;
        item.setListPrice(BigDecimal.ZERO);
                
        // Without a Restmenu context, menuId and orgId keep whatever the superclass left in them.
        if (restmenuValueContext != null){
            item.setMenuId((String) restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            item.setOrgId((String) restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }        
        
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        restmenuValueContext = ValueContextUtility.findValueContext(contexts, Restmenu.class.getName());

    }

    @Override
    public void cleanup() {
        super.cleanup();
        restmenuValueContext = null;
    }

    

    public RestmenuPriceDefaultsApplier(ApplicationHomeVariable ahv) {
        super();
        orgId = ahv.getHomeOrgId();
    }

    private final String orgId;
    private ValueContext restmenuValueContext;
    
    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
}
