/*
 * Fills a new Drnmas header with defaults drawn from the ApplicationHomeVariable given at
 * construction and from a shared currency lookup. Every total starts at zero and the rate at one.
 * The home org's id sets the organisation and also picks the currency. No state is kept between
 * rows, so initialize and cleanup are empty.
 */
package com.solrolin.app.drnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Drnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Default values of a new debit note: the home organisation and location, today as document date,
 * the home currency at rate one, status active and zero totals.
 */
public class DrnmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Drnmas drnmas = (Drnmas) applicant;
        drnmas.setTotalNet(bigDecimalZERO);
        drnmas.setTotalTax(bigDecimalZERO);
        drnmas.setTotalDisc(bigDecimalZERO);
        drnmas.setGrantTotal(bigDecimalZERO);
        drnmas.setHomeTotalNet(bigDecimalZERO);
        drnmas.setHomeTotalTax(bigDecimalZERO);
        // A rate of one goes with the home currency set below.
        drnmas.setCurrRate(bigDecimalONE);
        drnmas.setStatusFlg(Character.valueOf('A'));
        drnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        drnmas.setLocId(applicationHomeVariable.getHomeLocId());
        drnmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The currency is looked up from the home org id on every call rather than held by this
        // applier.
        drnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The document date comes from BusinessUtility.today() at the moment the row is created.
        drnmas.setDocDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public DrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
