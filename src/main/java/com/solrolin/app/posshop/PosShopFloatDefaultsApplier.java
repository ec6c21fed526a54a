/*
 * Fills default values into a new PosShopFloat: zero note amount, zero note quantity and the shop
 * id taken from the PosShopMas value context. initialize must run before applyDefaults, because it
 * locates that context; cleanup drops it afterwards.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopFloat;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PosShopFloatDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] relatedContexts) {
        // Superclass defaults run first, so the values set below override any it assigns to the
        // same fields.
        super.applyDefaults(applicant, relatedContexts);
        final PosShopFloat current = (PosShopFloat) applicant;

        current.setNoteAmt(BigDecimal.ZERO);
        current.setNoteQty(Integer.parseInt("0"));
        // Without a PosShopMas context, for example when initialize was not called, shopId is left
        // as it was.
        if (posshopValueContext != null) {
            current.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] relatedContexts) {
        super.initialize(relatedContexts);
        // The context is looked up by the PosShopMas class name, and the null check in
        // applyDefaults handles a missing match.
        posshopValueContext = ValueContextUtility.findValueContext(relatedContexts, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        posshopValueContext = null;
    }

    public PosShopFloatDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private static final String PROPERTY_SHOP_ID = "shopId";
    private ValueContext posshopValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterN = Character.valueOf('N');
}
