/*
 * Defaults a new EpUserKeyLog: grace day 0, status flag A, and the userId of the EpUser context
 * found in initialize. initialize must run before applyDefaults for the userId to be copied.
 * cleanup drops the context again, so applying after cleanup leaves userId unset.
 */
package com.solrolin.app.user;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserKeyLog;

public class EpUserKeyLogDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void applyDefaults(Object entity, ValueContext[] contexts) {
        super.applyDefaults(entity, contexts);
        EpUserKeyLog epUserKeyLog = (EpUserKeyLog) entity;
        epUserKeyLog.setGraceDay(new Short("0"));
        epUserKeyLog.setStatusFlg(characterA);
        // If no EpUser context was found among the contexts, userId is left as the inherited
        // defaults set it.
        if (epUserValueContext != null) {
            epUserKeyLog.setUserId((String) epUserValueContext.getContextValue(PROPERTY_USER_ID));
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
    private final Character characterA = new Character('A');
    private ValueContext epUserValueContext;
}
