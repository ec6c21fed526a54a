/*
 * Sets the starting values of a new invoice batch header from the home variables given at
 * construction, with two lookups through EpbCommonQueryUtility for the currency and the voucher
 * type. initialize and cleanup do nothing, so the applier keeps no per-use state beyond those home
 * variables.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Apinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new invoice batch header with the home organisation, location, user, employee and
 * department, the home currency at rate 1, the default voucher type and today's date.
 */
public class ApinvmasDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Apinvmas apinvmas = (Apinvmas) applicant;
        apinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        apinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        apinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        apinvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        apinvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is the home organisation's own currency, which is why the rate set next is
        // exactly 1.
        apinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        apinvmas.setCurrRate(BigDecimal.ONE);
        apinvmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        apinvmas.setDocDate(BusinessUtility.today());
        apinvmas.setStatusFlg(Character.valueOf('A'));
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public ApinvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Held for the applier's whole lifetime, so every header it fills gets the same organisation,
     * location, user, employee and department.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
}
