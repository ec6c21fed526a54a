/*
 * Adds a storeId default to the database defaults for new EpUserStore beans. initialize looks up
 * the Storemas value context once by class name. applyDefaults runs the inherited defaults first
 * and then overwrites storeId from that context. cleanup drops the reference, so initialize must
 * run again before the next use.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUserStore;
import com.bririren.pst.entity.Storemas;

public class EpUserStoreDefaultsApplier extends DatabaseDefaultsApplier {

    public EpUserStoreDefaultsApplier() {
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] clients) {
        super.applyDefaults(bean, clients);
        EpUserStore epUserStore = (EpUserStore) bean;
        // If no Storemas context was found, storeId keeps whatever the inherited defaults set.
        if (storemasValueContext != null) {
            epUserStore.setStoreId((String) storemasValueContext.getContextValue(PROPERTY_STORE_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        storemasValueContext = ValueContextUtility.findValueContext(valueContexts, Storemas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        storemasValueContext = null;

    }
    private ValueContext storemasValueContext;
    private static final String PROPERTY_STORE_ID = "storeId";
}
