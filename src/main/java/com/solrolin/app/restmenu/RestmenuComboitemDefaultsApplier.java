/*
 * Sets starting values on a new combo item: a zero add-on price, fixedItem 'N', the parent group's
 * refMenuId, orgId and groupNo, and optionally a sort number. initialize has to run before
 * applyDefaults to find the RestmenuCombogroup value context, and cleanup drops it again. Without
 * that context, the three key fields stay as the base applier left them.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.RestmenuCombogroup;
import com.bririren.pst.entity.RestmenuComboitem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class RestmenuComboitemDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        RestmenuComboitem restmenuComboitem = (RestmenuComboitem) applicant;
        restmenuComboitem.setAddonPrice(new BigDecimal("0"));
        restmenuComboitem.setFixedItem(new Character('N'));
        if (this.restmenuCombogroupValueContext != null) {
            // The casts expect the group context to hold String values under these three keys.
            restmenuComboitem.setRefMenuId((String) this.restmenuCombogroupValueContext.getContextValue(PROPERTY_REF_MENU_ID));
            restmenuComboitem.setOrgId((String) this.restmenuCombogroupValueContext.getContextValue(PROPERTY_ORG_ID));
            restmenuComboitem.setGroupNo((String) this.restmenuCombogroupValueContext.getContextValue(PROPERTY_GROUP_NO));
        }
        if (this.maxSortNumCalculator != null) {
            Object maxSortNum = this.maxSortNumCalculator.getCurrentValue();
            // The calculator's current value is read as a long, so any fraction is dropped, and
            // then one is added. Example: a maximum of 4 gives sortNum 5; a null value, such as
            // when no items exist yet, gives 1.
            restmenuComboitem.setSortNum((maxSortNum == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxSortNum).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is matched by the group entity's class name; applyDefaults tolerates a null
        // result.
        this.restmenuCombogroupValueContext = ValueContextUtility.findValueContext(valueContexts, RestmenuCombogroup.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later applyDefaults cannot reuse the previous group's context.
        this.restmenuCombogroupValueContext = null;
    }
    private final static String PROPERTY_REF_MENU_ID = "refMenuId";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_GROUP_NO = "groupNo";
    private final String orgId;
    private ValueContext restmenuCombogroupValueContext;

    private final Calculator maxSortNumCalculator;

    /**
     * With no calculator, this applier never sets sortNum.
     */
    public RestmenuComboitemDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this(applicationHomeVariable, null);
    }

    /**
     * As the one-argument form; a new item is also numbered (sortNum) one past the group's current
     * maximum.
     */
    public RestmenuComboitemDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxSortNumCalculator) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
        this.maxSortNumCalculator = maxSortNumCalculator;
    }
}
