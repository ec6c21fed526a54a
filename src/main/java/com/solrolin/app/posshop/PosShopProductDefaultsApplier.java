/*
 * Fills a new PosShopProduct in two steps: the parent's database defaults first, then shopId
 * copied from the PosShopMas context. Because of the cast in applyDefaults, the applier must only
 * be given PosShopProduct models.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopProduct;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Gives a new brand row the shop id of the shop it is entered under.
 */
public class PosShopProductDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SHOP_ID = "shopId";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Holds the master shop context between initialize and cleanup; a null value means shop ids
     * are not copied.
     */
    private ValueContext posshopValueContext;

    public PosShopProductDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object model, ValueContext[] valueContextArray) {
        super.applyDefaults(model, valueContextArray);
        PosShopProduct posShopProduct = (PosShopProduct) model;
        // With no PosShopMas context the shopId is left as the parent defaults set it.
        if (posshopValueContext != null) {
            // The context value is cast to String, so the master's shopId property must be a
            // String.
            posShopProduct.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
        super.initialize(valueContextArray);
        this.posshopValueContext = ValueContextUtility.findValueContext(valueContextArray, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.posshopValueContext = null;
    }
}
