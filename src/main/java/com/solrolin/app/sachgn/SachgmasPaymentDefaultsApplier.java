/*
 * Gives a new payment row its starting values and a line number. initialize looks up the header's
 * value context once and keeps it in sachgmasValueContext until cleanup, and applyDefaults copies
 * the header's currency and rate from it. The framework must therefore call initialize before
 * applying defaults. Amounts start at zero both in document currency and in home terms, and the
 * numbering comes from the maxLineNoCalculator passed in.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sachgmas;
import com.bririren.pst.entity.SachgmasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import java.math.BigDecimal;

/**
 * Fills a new SachgmasPayment as SAN's payment rows, numbered one past the current maximum line number.
 */
public class SachgmasPaymentDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Holds the header's context between initialize and cleanup. It is null outside that span, and
     * also when no Sachgmas context is found.
     */
    private ValueContext sachgmasValueContext;

    public SachgmasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SachgmasPayment sachgmasPayment = (SachgmasPayment) applicant;
        // As SAN's payment rows: today, the user, status N, no amount yet, the document's currency.
        sachgmasPayment.setOrgId(applicationHomeVariable.getHomeOrgId());
        sachgmasPayment.setPayDate(BusinessUtility.today());
        sachgmasPayment.setPayUserId(applicationHomeVariable.getHomeUserId());
        sachgmasPayment.setPayStatus("N");
        sachgmasPayment.setCurrAmt(BigDecimal.ZERO);
        sachgmasPayment.setHomeAmt(BigDecimal.ZERO);
        // Without a header context, the currency and rate stay unset instead of falling back to
        // any other value.
        if (sachgmasValueContext != null) {
            sachgmasPayment.setCurrId((String) sachgmasValueContext.getContextValue("currId"));
            sachgmasPayment.setCurrRate((BigDecimal) sachgmasValueContext.getContextValue("currRate"));
        }
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // longValue drops any fraction before one is added, so a maximum of 4.7 gives 5 and a
            // null maximum gives 1. A maximum that is not a Number throws ClassCastException.
            sachgmasPayment.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The lookup key is the fully qualified class name of Sachgmas.
        sachgmasValueContext = ValueContextUtility.findValueContext(valueContexts, Sachgmas.class.getName());
    }

    @Override
    public void cleanup() {
        // Cleared so that a later applyDefaults without initialize leaves currency and rate unset
        // instead of reading a stale header.
        sachgmasValueContext = null;
    }
}
