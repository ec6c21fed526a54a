/*
 * Fills a newly created PosMcMas with starting values: identity fields come from the application's
 * home settings, the status is 'A', every option flag is 'N', and the validity window covers the
 * whole of the current day. Only applyDefaults does any work; initialize and cleanup have empty
 * bodies.
 */
package com.solrolin.app.posrdiscn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosrdiscmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public PosrdiscmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a PosMcMas; any other type fails here with a ClassCastException.
        PosMcMas posMcMas = (PosMcMas) applicant;
        posMcMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        posMcMas.setLocId(applicationHomeVariable.getHomeLocId());
        posMcMas.setUserId(applicationHomeVariable.getHomeUserId());
        posMcMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        posMcMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        posMcMas.setStatusFlg(characterA);
        posMcMas.setDocDate(BusinessUtility.today());
        posMcMas.setTimeFrom("00:00");
        posMcMas.setTimeTo("23:59");
        // Recurrence starts switched off: zero days after expiry, a recure flag of 'N', and a stop
        // date of today.
        posMcMas.setRecureDaysAftExp(new Short("0"));
        posMcMas.setRecureFlg(characterN);
        posMcMas.setMaxPromoFlg(characterN);
        posMcMas.setVipBirthdayFlg(characterN);
        posMcMas.setDateFrom(BusinessUtility.today());
        posMcMas.setDateTo(BusinessUtility.today());
        posMcMas.setRecureStopDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * Instance initializers run during construction, so these values are set before applyDefaults
     * reads them.
     */
    private final Character characterA = 'A';
    private final Character characterN = 'N';
}
