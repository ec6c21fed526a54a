/*
 * Fills a newly created Bankrevmas in one pass through applyDefaults. It takes the home
 * organisation, location, user, employee and department from the ApplicationHomeVariable given to
 * the constructor, and the default voucher type from a query helper. initialize and cleanup do
 * nothing, so only construction has to come first.
 */
package com.solrolin.app.bankrevn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bankrevmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new revaluation document with the home organisation, location, user, employee and
 * department, rate 1, the default voucher type and today's date.
 */
public class BankrevmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for anything other than a Bankrevmas, so this applier
        // must only be used for that entity.
        Bankrevmas bankrevmas = (Bankrevmas) applicant;
        bankrevmas.setRevCurrRate(bigDecimalONE);
        bankrevmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        bankrevmas.setLocId(applicationHomeVariable.getHomeLocId());
        bankrevmas.setUserId(applicationHomeVariable.getHomeUserId());
        bankrevmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        bankrevmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // This runs on each call, so the date is the day the document is created, not the day the
        // applier was built.
        bankrevmas.setDocDate(BusinessUtility.today());
        bankrevmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        // Every new document also starts with status 'A'.
        bankrevmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public BankrevmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Sharing BigDecimal.ONE across calls works because BigDecimal is immutable.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
