/*
 * Prepares a new bank payment line. The four amount fields are zeroed on every call, and the line
 * number is set one past the highest current number unless the row comes from the importer. The
 * maximum comes from the calculator passed at construction. initialize and cleanup do nothing.
 */
package com.solrolin.app.appaybankn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Appaybankline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new payment line starts with zero amounts and the next line number.
 */
public class AppaybanklineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaybankline appaybankline = (Appaybankline) applicant;
        // The amounts are zeroed whatever the load type; only the numbering depends on it.
        appaybankline.setCurrAmt(bigDecimalZERO);
        appaybankline.setHomeAmt(bigDecimalZERO);
        appaybankline.setOtherHomeAmt(bigDecimalZERO);
        appaybankline.setGainlossAmt(bigDecimalZERO);
        // Lines loaded by the importer (0, 1 or 2) keep their own numbering.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // No load type, or a load type other than 0, 1 or 2, means the line gets a number here.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Example: a highest line number of 12 yields 13, and a null maximum yields 1. A
            // fractional maximum is first cut down by longValue, so 12.9 also yields 13.
            appaybankline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public AppaybanklineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
