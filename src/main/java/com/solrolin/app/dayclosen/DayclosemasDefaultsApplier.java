/*
 * Fills a new Dayclosemas header with zero totals, status 'A', today's date, and the home
 * organisation, location, employee, department and user. The applier keeps no per-use state, so
 * its initialize and cleanup do nothing.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Dayclosemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new day close with the home organisation, location, employee and department, zero
 * totals, status 'A' and today's date.
 */
public class DayclosemasDefaultsApplier implements DefaultsApplier {

    /**
     * The value contexts are not used; every value comes from the home variables or is fixed.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Dayclosemas dayclosemas = (Dayclosemas) applicant;
        dayclosemas.setTotalCollectionAmt(bigDecimalZERO);
        dayclosemas.setTotalCommAmt(bigDecimalZERO);
        dayclosemas.setTotalDepositAmt(bigDecimalZERO);
        dayclosemas.setTotalDiffAmt(bigDecimalZERO);
        dayclosemas.setTotalOverpayAmt(bigDecimalZERO);
        dayclosemas.setTotalRefundAmt(bigDecimalZERO);
        dayclosemas.setTotalRoundAmt(bigDecimalZERO);
        dayclosemas.setTotalSalesAmt(bigDecimalZERO);
        dayclosemas.setTotalTaxAmt(bigDecimalZERO);
        // Status 'A' is the value the day-close actions check before they enable themselves.
        dayclosemas.setStatusFlg(Character.valueOf('A'));
        dayclosemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        dayclosemas.setLocId(applicationHomeVariable.getHomeLocId());
        dayclosemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        dayclosemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Both the creating user and the last-updating user start as the home user.
        dayclosemas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        dayclosemas.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
        // The date comes from BusinessUtility.today() rather than new Date().
        dayclosemas.setDocDate(BusinessUtility.today());
    }

    /**
     * There is nothing to prepare, since the applier holds only the values given to its
     * constructor.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public DayclosemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
