/*
 * Sets the opening values of a new payment row from the home variable, the order header's value
 * context found in initialize, and two calculators passed to the constructor. initialize must run
 * before applyDefaults for the header's currency, rate and grand total to be used; without it, or
 * after cleanup, the row takes the home currency, a rate of one and an amount of zero. The home
 * amount is the currency amount times the rate, rounded for the organisation.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.EcordermasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new payment of an order is received today by the current user in the order's currency and
 * rate, for what is still unpaid: the order's grand total less the payments already entered (the
 * block's currency amount total).
 */
public class EcordermasPaymentDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        EcordermasPayment payment = (EcordermasPayment) applicant;
        String orgId = applicationHomeVariable.getHomeOrgId();
        payment.setOrgId(orgId);
        payment.setPayDate(BusinessUtility.today());
        payment.setPayUserId(applicationHomeVariable.getHomeUserId());
        String currId = null;
        BigDecimal currRate = null;
        BigDecimal grantTotal = null;
        // The context is null when initialize found no Ecordermas context or cleanup has run; each
        // header value may also be null on its own.
        if (ecordermasValueContext != null) {
            currId = (String) ecordermasValueContext.getContextValue("currId");
            currRate = (BigDecimal) ecordermasValueContext.getContextValue("currRate");
            grantTotal = (BigDecimal) ecordermasValueContext.getContextValue("grantTotal");
        }
        // Each header value falls back separately, so a header with a currency but no rate still
        // gets rate 1.
        payment.setCurrId(currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId);
        payment.setCurrRate(currRate == null ? BigDecimal.ONE : currRate);
        // The paid total goes through its string form into BigDecimal, so any Number the
        // calculator returns works; a null calculator or null value counts as nothing paid.
        Object paid = currAmtCalculator == null ? null : currAmtCalculator.getCurrentValue();
        BigDecimal unpaid = (grantTotal == null ? BigDecimal.ZERO : grantTotal)
                .subtract(paid == null ? BigDecimal.ZERO : new BigDecimal(paid.toString()));
        // Overpayment is clamped: a grand total of 100 with 120 already paid gives -20, stored as
        // 0.
        if (unpaid.signum() < 0) {
            unpaid = BigDecimal.ZERO;
        }
        payment.setCurrAmt(unpaid);
        // Uses the rate just stored on the payment, so the fallback of 1 applies here too; 50 at
        // rate 7.8 gives 390 before rounding.
        payment.setHomeAmt(com.solrolin.epbtls.maths.Calculator.getHomeRoundedValue(orgId, unpaid.multiply(payment.getCurrRate())));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only an Integer from 0 to 2 counts as an import; null, other types and other numbers get
        // a new line number.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            payment.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The header context is looked up once here and reused by every applyDefaults call until
        // cleanup clears it.
        ecordermasValueContext = ValueContextUtility.findValueContext(valueContexts, Ecordermas.class.getName());
    }

    @Override
    public void cleanup() {
        ecordermasValueContext = null;
    }

    public EcordermasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator currAmtCalculator, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.currAmtCalculator = currAmtCalculator;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator currAmtCalculator;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup; it is the only field that changes, so it always
     * reflects the latest initialize.
     */
    private ValueContext ecordermasValueContext;
}
