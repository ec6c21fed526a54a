/*
 * Fills a newly created credit note header in a single pass over the bean it is given. The only
 * outside lookups are the session's home values and a query for the home organisation's currency.
 * Nothing is kept between calls, so initialize and cleanup are empty and may be called in any
 * order.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Default values of a new credit note: the home organisation and location, today as document
 * date, the home currency at rate one, status active and zero totals.
 */
public class CrnmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Crnmas crnmas = (Crnmas) applicant;
        crnmas.setTotalNet(bigDecimalZERO);
        crnmas.setTotalTax(bigDecimalZERO);
        crnmas.setHomeTotalNet(bigDecimalZERO);
        crnmas.setHomeTotalTax(bigDecimalZERO);
        // The rate of one goes with the home currency set below; if the default currency changes,
        // this rate has to be set to match it.
        crnmas.setCurrRate(bigDecimalONE);
        crnmas.setStatusFlg(Character.valueOf('A'));
        crnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        crnmas.setLocId(applicationHomeVariable.getHomeLocId());
        crnmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The currency is looked up with the same home organisation id that is written to orgId
        // just above, so the two always refer to one organisation.
        crnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // This is read on every call, so each header gets the date of the day applyDefaults runs
        // for it.
        crnmas.setDocDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
