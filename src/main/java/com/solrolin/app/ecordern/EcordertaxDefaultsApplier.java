/*
 * Sets the opening values of a new tax row. applyDefaults first writes fixed defaults and the home
 * organisation's currency, then overwrites currency and rate with the order header's values where
 * initialize found a header context and the value is not null. cleanup drops that context, so a
 * call after it keeps the home currency and a rate of one.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.Ecordertax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new tax row starts with zero amounts, a positive sign, today's reference date and the order's
 * currency and rate.
 */
public class EcordertaxDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be an Ecordertax; another type throws ClassCastException before any
        // default is written.
        Ecordertax ecordertax = (Ecordertax) applicant;
        ecordertax.setAmt(bigDecimalZERO);
        ecordertax.setCurrAmt(bigDecimalZERO);
        ecordertax.setSrcAmt(bigDecimalZERO);
        ecordertax.setSrcCurrAmt(bigDecimalZERO);
        ecordertax.setTaxRate(bigDecimalZERO);
        ecordertax.setCurrRate(bigDecimalONE);
        ecordertax.setTaxSign(Character.valueOf('+'));
        // This home-currency lookup runs for every row, even when the header's currency replaces
        // it below.
        ecordertax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ecordertax.setRefDate(BusinessUtility.today());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            // Each value is checked alone: a header with a currency but no rate keeps the rate of
            // 1 set above.
            if (currIdValue != null) {
                ecordertax.setCurrId((String) currIdValue);
            }
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                ecordertax.setCurrRate((BigDecimal) currRateValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the header context once for the following applyDefaults calls; it is null when
        // no Ecordermas context is in the path.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Ecordermas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public EcordertaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set by initialize and cleared by cleanup; the only state that changes between calls.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
