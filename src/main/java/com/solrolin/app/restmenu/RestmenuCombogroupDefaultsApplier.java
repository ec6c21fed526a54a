/*
 * Supplies defaults for a new combo group. It first applies the base defaults, then sets the
 * minimum and maximum selection counts to one and sets the organisation. initialize finds the
 * Restmenu value context among the surrounding contexts, applyDefaults reads menuId and orgId from
 * it, and cleanup drops it, so the three calls are expected in that order.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuCombogroup;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class RestmenuCombogroupDefaultsApplier extends DatabaseDefaultsApplier {

    public RestmenuCombogroupDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        // The home organisation is read once, here, and reused for every instance.
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }

    public void applyDefaults(Object instance, ValueContext[] valueContexts) {
        super.applyDefaults(instance, valueContexts);
        RestmenuCombogroup restmenuCombogroup = (RestmenuCombogroup) instance;
        // With both bounds at 1, exactly one item is selected by default.
        restmenuCombogroup.setMaxSelectItem(new BigInteger("1"));
        restmenuCombogroup.setMinSelectItem(new BigInteger("1"));
        
        // The organisation defaults to the home organisation. Without a menu context the reference
        // menu id stays as the base defaults left it.
        restmenuCombogroup.setOrgId(this.orgId);
        if (this.restmenuValueContext != null) {
            restmenuCombogroup.setRefMenuId((String) this.restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            // When a menu context exists, its orgId replaces the home organisation set above, even
            // if the context holds null.
            restmenuCombogroup.setOrgId((String) this.restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.restmenuValueContext = ValueContextUtility.findValueContext(valueContexts, Restmenu.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        // Dropping the context means a later applyDefaults without a fresh initialize falls back
        // to the home organisation instead of using the previous menu.
        this.restmenuValueContext = null;
    }

    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    private ValueContext restmenuValueContext;
}
