/*
 * Implements the framework's DefaultsApplier for a Bankloan. applyDefaults casts the applicant and
 * sets its amounts, rate, home identifiers, currency, date, status and voucher type. Everything
 * home-related comes from the ApplicationHomeVariable given to the constructor. initialize and
 * cleanup do nothing, so the applier holds no state beyond that variable.
 */
package com.solrolin.app.bankloann;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bankloan;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new bank loan document with the home organisation, location, user, employee and
 * department, the home currency at rate 1, zero amounts and today's date.
 */
public class BankloanDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException if the applicant is not a Bankloan, and the
        // valueContexts array is never read.
        Bankloan bankloan = (Bankloan) applicant;
        bankloan.setCurrAmt(bigDecimalZERO);
        bankloan.setHomeAmt(bigDecimalZERO);
        bankloan.setIntAmt(bigDecimalZERO);
        bankloan.setUsedAmt(bigDecimalZERO);
        bankloan.setBalanceAmt(bigDecimalZERO);
        // A rate of 1 pairs with the home currency chosen below.
        bankloan.setCurrRate(bigDecimalONE);
        bankloan.setOrgId(applicationHomeVariable.getHomeOrgId());
        bankloan.setLocId(applicationHomeVariable.getHomeLocId());
        bankloan.setUserId(applicationHomeVariable.getHomeUserId());
        bankloan.setEmpId(applicationHomeVariable.getHomeEmpId());
        bankloan.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is looked up from the same home organisation id set above, so the two stay
        // consistent.
        bankloan.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        bankloan.setDocDate(BusinessUtility.today());
        bankloan.setStatusFlg(Character.valueOf('A'));
        bankloan.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public BankloanDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so every loan can share these two constants without one loan's
     * values affecting another's.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
