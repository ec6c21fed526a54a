/*
 * Fills a new Appaytax row with defaults: zero amounts and tax rate, currency rate 1, a '+' tax
 * sign, today's date as refDate and the home currency of the home organisation. When initialize
 * has found the Appaybh header context, the header's currId and currRate replace the currency and
 * the rate, each only when non-null. Unlike the line and detail appliers, it assigns no line
 * number and ignores the importer context.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaytax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new tax row starts with zero amounts, a positive sign, today's reference date and the
 * header's currency and rate.
 */
public class AppaytaxDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaytax appaytax = (Appaytax) applicant;
        appaytax.setAmt(bigDecimalZERO);
        appaytax.setCurrAmt(bigDecimalZERO);
        appaytax.setSrcAmt(bigDecimalZERO);
        appaytax.setSrcCurrAmt(bigDecimalZERO);
        // The tax rate starts at zero rather than coming from any tax record, and it stays zero
        // until something else sets it.
        appaytax.setTaxRate(bigDecimalZERO);
        appaytax.setCurrRate(bigDecimalONE);
        appaytax.setTaxSign(Character.valueOf('+'));
        appaytax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        appaytax.setRefDate(BusinessUtility.today());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                appaytax.setCurrId((String) currIdValue);
            }
            // The header's currId and currRate are taken separately, so a header with a currency
            // but no rate gives the header's currency at rate 1.
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                appaytax.setCurrRate((BigDecimal) currRateValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Appaybh.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public AppaytaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
