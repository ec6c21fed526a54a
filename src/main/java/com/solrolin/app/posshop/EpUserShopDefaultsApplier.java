/*
 * Extends the database defaults with one rule: after the parent fills a new EpUserShop, its shopId
 * is overwritten from the PosShopMas value context found at initialize time.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUserShop;
import com.bririren.pst.entity.PosShopMas;

/**
 * Gives a new user assignment the shop id of the shop it is entered under.
 */
public class EpUserShopDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SHOP_ID = "shopId";
    /**
     * Set in initialize and cleared in cleanup, so applyDefaults only copies a shop id between
     * those two calls.
     */
    private ValueContext posshopValueContext;

    public EpUserShopDefaultsApplier() {
        super();
    }

    @Override
    public void applyDefaults(Object model, ValueContext[] valueContextArray) {
        // The parent runs first so the shop id set below is not replaced by a database default.
        super.applyDefaults(model, valueContextArray);
        EpUserShop epUserShop = (EpUserShop) model;
        // With no PosShopMas context the shopId is left as the parent defaults set it.
        if (posshopValueContext != null) {
            epUserShop.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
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
