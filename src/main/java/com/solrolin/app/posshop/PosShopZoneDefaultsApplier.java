/*
 * Fills defaults on a new shop zone. After the base applier runs, it sets the organisation to the
 * home org. If initialize found a value context for the parent shop class, it also copies that
 * context's shop id. initialize must run before applyDefaults for the shop id to be set, and
 * cleanup clears that context.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopZone;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopZoneDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SHOP_ID = "shopId";
    /**
     * Null when no shop master context was passed, so the shop id is then left as is.
     */
    private ValueContext posshopValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        // Throws ClassCastException for any other applicant type.
        PosShopZone posShopZone = (PosShopZone) applicant;
        posShopZone.setOrgId(applicationHomeVariable.getHomeOrgId());
        if (posshopValueContext != null) {
            // Take the shop id from the parent shop record
            posShopZone.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }


    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        posshopValueContext = ValueContextUtility.findValueContext(valueContexts, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        posshopValueContext = null;
    }

    public PosShopZoneDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
