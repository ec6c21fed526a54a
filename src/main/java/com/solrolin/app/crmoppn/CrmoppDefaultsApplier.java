/*
 * Fills a new opportunity header with defaults taken from the logged-in context: the home
 * organisation, location, user and employee, plus the organisation's home currency. It also sets a
 * currency rate of 1, today's document date, status 'A', quantity 1 and price 0. initialize and
 * cleanup do nothing, so applyDefaults depends only on the ApplicationHomeVariable given at
 * construction.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmopp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class CrmoppDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character statusFlgA = new Character('A');
    private final BigDecimal bigDecimalZero = BigDecimal.ZERO;
    private final BigDecimal bigDecimalOne = BigDecimal.ONE;

    /**
     * Creates a new instance of CrmoppDefaultsApplier
     */
    public CrmoppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The framework must pass a Crmopp, or the cast throws.
        Crmopp crmopp = (Crmopp) applicant;
        crmopp.setOrgId(applicationHomeVariable.getHomeOrgId());
        crmopp.setLocId(applicationHomeVariable.getHomeLocId());
        crmopp.setUserId(applicationHomeVariable.getHomeUserId());
        // The currency is looked up for the home organisation on each call, so it follows the
        // current setup.
        crmopp.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of 1 matches the home currency chosen just above.
        crmopp.setCurrRate(bigDecimalOne);
        crmopp.setEmpId(applicationHomeVariable.getHomeEmpId());
        crmopp.setDocDate(BusinessUtility.today());
        crmopp.setStatusFlg(statusFlgA);
        crmopp.setQty(bigDecimalOne);
        crmopp.setPrice(bigDecimalZero);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
