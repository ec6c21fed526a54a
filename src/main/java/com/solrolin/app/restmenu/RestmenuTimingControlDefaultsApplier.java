/*
 * Fills a new timing-control record with a default time window of 08:00–18:00. It also copies
 * menuId and orgId from the parent Restmenu context, which initialize locates among the parent
 * value contexts and cleanup releases. initialize must therefore run before applyDefaults for the
 * parent keys to be set.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuTimingControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class RestmenuTimingControlDefaultsApplier extends DatabaseDefaultsApplier {

    public RestmenuTimingControlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] parentVCs) {
        super.applyDefaults(applicant, parentVCs);
        
        RestmenuTimingControl record = (RestmenuTimingControl) applicant;
        record.setStartTime("08:00");
        record.setStopTime("18:00");
        // With no Restmenu parent context, menuId and orgId keep whatever the base applier set.
        if (this.restmenuValueContext != null) {
            record.setMenuId((String) this.restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            record.setOrgId((String) this.restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] parentVCs) {
        super.initialize(parentVCs);

        // The context is matched by the parent entity's class name.
        this.restmenuValueContext = ValueContextUtility.findValueContext(parentVCs, Restmenu.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();

        // Dropping the reference keeps a later applyDefaults without a fresh initialize from
        // copying keys of a previous parent menu.
        this.restmenuValueContext = null;
    }
    
    private final String orgId;
    private ValueContext restmenuValueContext;
    
    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
}
