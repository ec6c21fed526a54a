/*
 * Sets the store id of a new store item from the value context of the enclosing store record. The
 * order of calls matters: initialize finds the context keyed by the Storemas class name,
 * applyDefaults copies its storeId after the base defaults, and cleanup releases it. If the
 * context is missing, or cleanup has run, storeId is not touched by this class.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.StoremasItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class StoremasItemDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object entityInstance, ValueContext[] valueContexts) {
        super.applyDefaults(entityInstance, valueContexts);
        StoremasItem storemasItem = (StoremasItem) entityInstance;
        if (this.storemasValueContext != null) {
            storemasItem.setStoreId((String) this.storemasValueContext.getContextValue(PROPERTY_STORE_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is found by the Storemas class name, so a store record's context has to be
        // among valueContexts.
        this.storemasValueContext = ValueContextUtility.findValueContext(valueContexts, Storemas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After this, applyDefaults leaves storeId alone until initialize is called again.
        this.storemasValueContext = null;
    }
    private static final String PROPERTY_STORE_ID = "storeId";
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext storemasValueContext;

    public StoremasItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
