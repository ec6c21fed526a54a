/*
 * Sets the starting values of a new Bankrecmas header from the home settings held in
 * ApplicationHomeVariable, with the bank currency and voucher type looked up through
 * EpbCommonQueryUtility. initialize and cleanup do nothing, so applyDefaults needs no earlier
 * call.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bankrecmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new bank reconciliation with the home organisation, location, user, employee and
 * department, the home currency as bank currency, zero balances, the default voucher type and
 * today's date.
 */
public class BankrecmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Bankrecmas bankrecmas = (Bankrecmas) applicant;
        // Both balances start at zero rather than null.
        bankrecmas.setBankOpenBalance(bigDecimalZERO);
        bankrecmas.setBankCloseBalance(bigDecimalZERO);
        bankrecmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        bankrecmas.setLocId(applicationHomeVariable.getHomeLocId());
        bankrecmas.setUserId(applicationHomeVariable.getHomeUserId());
        bankrecmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        bankrecmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The bank currency starts as the home organisation's currency;
        // CustomizeBankAccIdAutomator replaces it with the account's currency once a bank account
        // with a currency is chosen.
        bankrecmas.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        bankrecmas.setDocDate(BusinessUtility.today());
        bankrecmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        bankrecmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public BankrecmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
