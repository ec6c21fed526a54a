/*
 * Fills defaults for a new PosShopSupp record. After the inherited defaults, it sets the home
 * organisation id and, if initialize found a PosShopMas value context, copies that context's
 * shopId; so initialize must run before applyDefaults, and cleanup drops the cached context.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopSuppDefaultsApplier extends DatabaseDefaultsApplier {

    public PosShopSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast throws ClassCastException when the applicant is not a PosShopSupp.
        PosShopSupp posShopSupp = (PosShopSupp) applicant;
        posShopSupp.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Without a PosShopMas context, the shop id keeps whatever value the inherited defaults
        // gave it.
        if (posshopValueContext != null) {
            posShopSupp.setShopId((String) (posshopValueContext.getContextValue(PROPERTY_SHOP_ID)));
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
    private ValueContext posshopValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_SHOP_ID = "shopId";
}
