/*
 * Gives a new InvvaluelineFifo row its starting organisation, quantity and store from the home
 * settings in ApplicationHomeVariable; initialize and cleanup are empty, so applyDefaults is the
 * only call with an effect.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvvaluelineFifo;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvvaluelineFifo row: orgId, stkQty 1, default store of the location.
 */
public class InvvaluelineFifoDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public InvvaluelineFifoDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The applicant must be an InvvaluelineFifo; any other object fails this cast with a
        // ClassCastException.
        final InvvaluelineFifo invvaluelineFifo = (InvvaluelineFifo) applicant;
        invvaluelineFifo.setOrgId(applicationHomeVariable.getHomeOrgId());
        invvaluelineFifo.setStkQty(BigDecimal.ONE);
        // The store is looked up from the home location rather than from the row, so every new row
        // starts with the same store until the user changes it.
        invvaluelineFifo.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void cleanup() {
    }
}
