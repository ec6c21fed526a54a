/*
 * Fills in the defaults of a new Bommas header. It sets cost distribution zero, status 'A', the
 * home organisation, and the home user as both creator and last updater. The values come from the
 * ApplicationHomeVariable given at construction.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bommas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new BOM header starts active for the home organisation, created by the current user, with no
 * cost distribution.
 */
public class BommasDefaultsApplier implements DefaultsApplier {

    /**
     * The applicant must be a Bommas, or the cast throws; the value contexts are not read.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Bommas bommas = (Bommas) applicant;
        bommas.setCostDist(bigDecimalZERO);
        bommas.setStatusFlg(Character.valueOf('A'));
        bommas.setOrgId(applicationHomeVariable.getHomeOrgId());
        bommas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        bommas.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
    }

    /**
     * No per-session state is kept, so initialize and cleanup do nothing.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public BommasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so the one ZERO instance can be shared by every new header.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
