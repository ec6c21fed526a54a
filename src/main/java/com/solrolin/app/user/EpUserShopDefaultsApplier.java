/*
 * Defaults a new EpUserShop by setting its userId from the EpUser value context. initialize looks
 * that context up by class name, and cleanup clears it. applyDefaults therefore copies the userId
 * only when it is called between those two steps.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserShop;

public class EpUserShopDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_USER_ID = "userId";
    private ValueContext epUserValueContext;

    @Override
    public void applyDefaults(Object entity, ValueContext[] contexts) {
        super.applyDefaults(entity, contexts);
        EpUserShop epUserShop = (EpUserShop) entity;
        // If no EpUser context was found, the userId is left as the inherited defaults set it.
        if (epUserValueContext != null) {
            epUserShop.setUserId((String) epUserValueContext.getContextValue(PROPERTY_USER_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        epUserValueContext = ValueContextUtility.findValueContext(contexts, EpUser.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        epUserValueContext = null;
    }
}
