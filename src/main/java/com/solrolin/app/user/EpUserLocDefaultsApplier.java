/*
 * Defaults a new EpUserLoc. It copies the userId from the EpUser value context found in initialize
 * and sets the login flag to Y. The context is held only between initialize and cleanup, so the
 * userId is copied only inside that window.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserLoc;

public class EpUserLocDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void applyDefaults(Object entity, ValueContext[] contexts) {
        super.applyDefaults(entity, contexts);
        EpUserLoc epUserLoc = (EpUserLoc) entity;
        // Without an EpUser context the userId stays unchanged, while the login flag is set in
        // either case.
        if (epUserValueContext != null) {
            epUserLoc.setUserId((String) epUserValueContext.getContextValue(PROPERTY_USER_ID));
        }
        epUserLoc.setLoginFlg(characterY);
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
    private final Character characterY = new Character('Y');
    private ValueContext epUserValueContext;
}
