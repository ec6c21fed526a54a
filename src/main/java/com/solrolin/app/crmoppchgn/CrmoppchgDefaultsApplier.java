/*
 * Sets the starting values of a new Crmoppchg opportunity from the session's home variables.
 * applyDefaults casts the applicant, copies the home org, location, user and employee ids, looks
 * up the currency for the home org and stamps the fixed values. initialize and cleanup hold no
 * state.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmoppchg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class CrmoppchgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These constant objects are shared by every new opportunity, which works because Character
     * and BigDecimal are immutable.
     */
    private final Character statusFlgA = new Character('A');
    private final BigDecimal bigDecimalZero = BigDecimal.ZERO;
    private final BigDecimal bigDecimalOne = BigDecimal.ONE;

    /**
     * Creates a new instance of CrmoppchgDefaultsApplier
     */
    public CrmoppchgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Fills a new opportunity with the home org, location, user, employee and currency, rate 1,
     * today's date, status A, qty 1 and price 0.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes the framework passes a Crmoppchg; any other type throws
        // ClassCastException.
        Crmoppchg crmoppchg = (Crmoppchg) applicant;
        crmoppchg.setOrgId(applicationHomeVariable.getHomeOrgId());
        crmoppchg.setLocId(applicationHomeVariable.getHomeLocId());
        crmoppchg.setUserId(applicationHomeVariable.getHomeUserId());
        // Currency comes from the home org, so rate 1 means no conversion.
        crmoppchg.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        crmoppchg.setCurrRate(bigDecimalOne);
        crmoppchg.setEmpId(applicationHomeVariable.getHomeEmpId());
        crmoppchg.setDocDate(BusinessUtility.today());
        crmoppchg.setStatusFlg(statusFlgA);
        crmoppchg.setQty(bigDecimalOne);
        crmoppchg.setPrice(bigDecimalZero);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
