/*
 * Called with each new Rnsmas to set its header fields from the ApplicationHomeVariable given at
 * construction. initialize and cleanup are empty, so every call reads the home values afresh.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new Rnsmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, currId the home currency, currRate
 * 1, docDate today, statusFlg 'A'.
 */
public class RnsmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One Character and one BigDecimal are built once and shared by every Rnsmas this applier
     * fills.
     */
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public RnsmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // There is no type check here, so an applicant that is not an Rnsmas throws
        // ClassCastException.
        final Rnsmas rnsmas = (Rnsmas) applicant;
        rnsmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rnsmas.setLocId(applicationHomeVariable.getHomeLocId());
        rnsmas.setUserId(applicationHomeVariable.getHomeUserId());
        rnsmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The currency is looked up for the home organisation on every call and is not cached.
        rnsmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of 1 goes with the home currency set on the line above.
        rnsmas.setCurrRate(bigDecimalONE);
        rnsmas.setDocDate(BusinessUtility.today());
        rnsmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
