/*
 * Sets starting values on a new Daycloseline: zero payment and rounding amounts, the home currency
 * at rate 1, and the home organisation and location. It also copies values from the header when
 * the header is available. initialize must run before applyDefaults so that the header value
 * context is found; cleanup drops it again. The only state kept between calls is that context.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Daycloseline;
import com.bririren.pst.entity.Dayclosemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A new day-close line starts with zero amounts in the home currency at rate 1, with the header's
 * date, document, shop and till.
 */
public class DaycloselineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Daycloseline; the cast fails for any other type.
        Daycloseline daycloseline = (Daycloseline) applicant;
        daycloseline.setPayCurrMoney(bigDecimalZERO);
        daycloseline.setPayMoney(bigDecimalZERO);
        daycloseline.setRoundAmt(bigDecimalZERO);
        // A rate of 1 matches the home currency set below, so the pay amount and the home amount
        // agree.
        daycloseline.setPayCurrRate(bigDecimalONE);
        daycloseline.setOrgId(applicationHomeVariable.getHomeOrgId());
        daycloseline.setLocId(applicationHomeVariable.getHomeLocId());
        daycloseline.setPayCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object docDateValue = headerValueContext.getContextValue("docDate");
            // A header value that is null leaves that line field unset instead of overwriting it
            // with null.
            if (docDateValue != null) {
                daycloseline.setDocDate((Date) docDateValue);
            }
            Object docIdValue = headerValueContext.getContextValue("docId");
            if (docIdValue != null) {
                daycloseline.setDocId((String) docIdValue);
            }
            Object shopIdValue = headerValueContext.getContextValue("shopId");
            if (shopIdValue != null) {
                daycloseline.setShopId((String) shopIdValue);
            }
            Object posNoValue = headerValueContext.getContextValue("posNo");
            if (posNoValue != null) {
                daycloseline.setPosNo((String) posNoValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The header context is matched by the Dayclosemas class name; when there is none, the
        // result is null.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Dayclosemas.class.getName());
    }

    @Override
    public void cleanup() {
        // After cleanup, later applyDefaults calls fill only the fixed defaults until initialize
        // runs again.
        headerValueContext = null;
    }

    public DaycloselineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext headerValueContext;
    /**
     * The same ZERO and ONE instances are shared by every line this applier fills.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
