/*
 * Applies defaults in three steps that must run in order. initialize caches the parent Samas value
 * context, applyDefaults reads that context and two calculators to fill each new payment, and
 * cleanup drops the cached context. Amounts are derived from the header total and the payments
 * already counted, and line numbers come from the running maximum.
 */
package com.solrolin.app.san;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new payment of a sales document: the document's currency and rate, today as payment
 * date, the current user, status 'N' and, as amount, what is still unpaid (the document's grand
 * total less the payments already entered, never below zero). The row is numbered one past the
 * current maximum line number.
 */
public class SamasPaymentDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Gives the amount already paid on the document; may be null, in which case nothing counts as
     * paid.
     */
    private final Calculator currAmtCalculator;
    /**
     * Gives the highest line number entered so far; when null, no line number is set.
     */
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup; null when no Samas context was found, which leaves
     * currency, rate and total unset.
     */
    private ValueContext samasValueContext;

    public SamasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator currAmtCalculator, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.currAmtCalculator = currAmtCalculator;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SamasPayment samasPayment = (SamasPayment) applicant;
        samasPayment.setOrgId(applicationHomeVariable.getHomeOrgId());
        samasPayment.setPayDate(BusinessUtility.today());
        samasPayment.setPayUserId(applicationHomeVariable.getHomeUserId());
        samasPayment.setPayStatus("N");
        samasPayment.setPayReceive(BigDecimal.ZERO);
        samasPayment.setPayChange(BigDecimal.ZERO);
        // Stays null without a header context and then counts as zero, so the amount defaults to
        // 0.
        BigDecimal grantTotal = null;
        if (samasValueContext != null) {
            samasPayment.setCurrId((String) samasValueContext.getContextValue("currId"));
            samasPayment.setCurrRate((BigDecimal) samasValueContext.getContextValue("currRate"));
            grantTotal = (BigDecimal) samasValueContext.getContextValue("grantTotal");
        }
        Object paid = currAmtCalculator == null ? null : currAmtCalculator.getCurrentValue();
        // Example: total 100.00 and paid 30 give 70.00; paid 120 gives -20. paid is read through
        // toString, so any numeric type works.
        BigDecimal unpaid = (grantTotal == null ? BigDecimal.ZERO : grantTotal).subtract(paid == null ? BigDecimal.ZERO : new BigDecimal(paid.toString()));
        // A negative remainder (overpayment) is clamped, e.g. -20 becomes 0.
        BigDecimal currAmt = unpaid.signum() < 0 ? BigDecimal.ZERO : unpaid;
        samasPayment.setCurrAmt(currAmt);
        // A missing rate counts as 1, so homeAmt equals currAmt; e.g. 70.00 at rate 7.8 gives
        // 546.000.
        BigDecimal currRate = samasPayment.getCurrRate() == null ? BigDecimal.ONE : samasPayment.getCurrRate();
        samasPayment.setHomeAmt(currAmt.multiply(currRate));
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Importer load modes 0 to 2 mark an imported row, which keeps its own line number; any
        // other value or type counts as manual entry.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported && maxLineNoCalculator != null) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Example: maximum 5 gives lineNo 6, no rows yet (null) gives 1; longValue drops any
            // fraction, so 5.5 also gives 6.
            samasPayment.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The lookup is done once per run, keyed by the Samas class name, and reused for every row
        // until cleanup.
        samasValueContext = ValueContextUtility.findValueContext(valueContexts, Samas.class.getName());
    }

    @Override
    public void cleanup() {
        samasValueContext = null;
    }
}
