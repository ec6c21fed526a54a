/*
 * Fills a new PosShopDisc with defaults. The superclass defaults come first, then the home
 * organisation id from ApplicationHomeVariable, then the shopId of the enclosing PosShopMas.
 * initialize looks up that PosShopMas value context, and cleanup clears it. The expected order is
 * therefore initialize, then applyDefaults, then cleanup.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopDisc;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopDiscDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SHOP_ID = "shopId";
    /*
     * Value Contexts
     */
    private ValueContext posshopValueContext;
    /*
     * Service
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object model, ValueContext[] valueContextArray) {
        // The superclass runs first, so the orgId and shopId set below override any value it
        // assigns to those fields.
        super.applyDefaults(model, valueContextArray);
        // The model must be a PosShopDisc, or this cast throws ClassCastException.
        PosShopDisc posShopDisc = (PosShopDisc) model;
        posShopDisc.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        // Without a PosShopMas context, shopId is not set here. This happens if applyDefaults runs
        // before initialize or after cleanup.
        if (posshopValueContext != null) {
            posShopDisc.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
        super.initialize(valueContextArray);
        // The context is matched by the PosShopMas class name.
        this.posshopValueContext = ValueContextUtility.findValueContext(valueContextArray, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // This drops the reference, so later applyDefaults calls leave shopId unset.
        this.posshopValueContext = null;
    }
    /*
     * Constructor
     */

    public PosShopDiscDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
