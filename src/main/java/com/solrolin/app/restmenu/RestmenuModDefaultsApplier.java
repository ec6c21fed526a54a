/*
 * Copies the parent menu's menuId and orgId onto a new modifier record after the base defaults.
 * The parent is the Restmenu value context that initialize finds by class name. If none was found,
 * the two fields stay as the base applier set them. cleanup forgets the context, so initialize has
 * to run again before the next use.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuMod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class RestmenuModDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        RestmenuMod restmenuMod = (RestmenuMod) applicant;
        
        if (this.restmenuValueContext != null) {
            // The casts expect the menu context to hold String values under these keys.
            restmenuMod.setMenuId((String) this.restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            restmenuMod.setOrgId((String) this.restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.restmenuValueContext = ValueContextUtility.findValueContext(valueContexts, Restmenu.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later applyDefaults cannot reuse the previous menu's context.
        this.restmenuValueContext = null;
    }
    private final static String PROPERTY_MENU_ID = "menuId";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    private ValueContext restmenuValueContext;

    public RestmenuModDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
