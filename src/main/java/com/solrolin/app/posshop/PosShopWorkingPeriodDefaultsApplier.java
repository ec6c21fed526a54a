/*
 * Fills in defaults for a new shop working-period record. After the base defaults are applied, the
 * record gets a whole-day window from 00:00:00 to 23:59:59. If initialize found a shop master
 * value context, the record also takes that context's shopId. initialize must run before
 * applyDefaults so the context is in place, and cleanup clears it again.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopWorkingPeriod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopWorkingPeriodDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        PosShopWorkingPeriod posShopWorkingPeriod = (PosShopWorkingPeriod) applicant;
        // Both times are "HH:mm:ss" strings, so the default period covers the full day up to the
        // last second.
        posShopWorkingPeriod.setFromHrs(time0000);
        posShopWorkingPeriod.setToHrs(time2359);
        // The context is null when initialize found no shop master context, or after cleanup; the
        // shopId then stays as the base defaults left it.
        if (posshopValueContext != null) {
            posShopWorkingPeriod.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The shop master context is found by the entity's fully qualified class name.
        posshopValueContext = ValueContextUtility.findValueContext(valueContexts, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        posshopValueContext = null;
    }
    private ValueContext posshopValueContext;
    private final Character characterN = new Character('N');
    private static final String time0000 = "00:00:00";
    private static final String time2359 = "23:59:59";
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosShopWorkingPeriodDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

    }
}
