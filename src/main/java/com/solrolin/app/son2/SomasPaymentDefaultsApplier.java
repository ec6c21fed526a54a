/*
 * Fills a new payment line once the base applier has run. It sets the home currency at rate one,
 * all four amounts to zero and status 'A'. If initialize found a Somas value context, it then
 * copies customer id, name, currency id and rate from that master. initialize must run before
 * applyDefaults for the master values to apply, and cleanup drops the stored context.
 */
package com.solrolin.app.son2;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.SomasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SomasPaymentDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public SomasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final SomasPayment somasPayment = (SomasPayment) applicant;
        // These currency values are provisional; a Somas context found by initialize overwrites
        // both currency and rate below.
        somasPayment.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        somasPayment.setCurrRate(bigDecimalONE);
        somasPayment.setCurrAmt(bigDecimalZERO);
        somasPayment.setHomeAmt(bigDecimalZERO);
        somasPayment.setRecCurrAmt(bigDecimalZERO);
        somasPayment.setRecHomeAmt(bigDecimalZERO);
        somasPayment.setStatusFlg(characterA);
        // Without a Somas context the line keeps the home currency and rate one. With one, the
        // master's currency and rate win, so payments follow the order's currency.
        if(somasValueContext != null) {
            somasPayment.setCustId((String)somasValueContext.getContextValue(PROPERTY_CUST_ID));
            somasPayment.setName((String)somasValueContext.getContextValue(PROPERTY_NAME));
            somasPayment.setCurrId((String)somasValueContext.getContextValue(PROPERTY_CURR_ID));
            // The cast requires the master's currRate to be a BigDecimal; the context values are
            // stored as returned, without checks.
            somasPayment.setCurrRate((BigDecimal)somasValueContext.getContextValue(PROPERTY_CURR_RATE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up by the Somas class name and held until cleanup, so every applyDefaults call in
        // between shares the same master context.
        somasValueContext = ValueContextUtility.findValueContext(valueContexts, Somas.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        // After this, applyDefaults without a new initialize falls back to home-currency defaults.
        somasValueContext = null;
    }
    private final String PROPERTY_CUST_ID = "custId";
    private final String PROPERTY_NAME = "name";
    private final String PROPERTY_CURR_ID = "currId";
    private final String PROPERTY_CURR_RATE = "currRate";
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private ValueContext somasValueContext;
}
