/*
 * Fills a newly created kit row before it joins its block. applyDefaults sets the line type and,
 * unless the row is being imported, a line number one above the highest that the calculator passed
 * to the constructor reports. initialize and cleanup keep no state, so this applier has no
 * required call order.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.CrnlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new kit row under a credit note line: a stock row and the next line number.
 */
public class CrnlineKitDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CrnlineKit crnlineKit = (CrnlineKit) applicant;
        crnlineKit.setLineType(Character.valueOf('S'));
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Example: if the calculator reports 7, the new row gets 8; with no rows yet it reports
        // null and the row gets 1. A missing load type, or any value other than 0, 1 or 2, counts
        // as an ordinary insert.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // longValue drops any fraction before one is added, so a reported maximum of 7.5 also
            // gives 8.
            crnlineKit.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CrnlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
