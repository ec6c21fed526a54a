/*
 * Gives each new DataprepareItemcode line the next line number, one above the maximum reported by
 * the calculator passed to the constructor. Records loaded from the system clipboard are skipped.
 * The constructor stores an application home variable and that calculator; initialize and cleanup
 * do nothing.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.DataprepareItemcode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class DataprepareItemcodeDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] anArray) {
        DataprepareItemcode dataprepareItemcode = (DataprepareItemcode) applicant;
        Object clipboardLoad = ValueContextUtility.findValueIn(anArray, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // When the importer context carries a loadFromSystemClipboard value matched by these
        // checks, lineNo is left as imported.
        if (clipboardLoad != null && (Integer.valueOf(0) == clipboardLoad || Integer.valueOf(1) == clipboardLoad || Integer.valueOf(2) == clipboardLoad)) {
            // Nothing to do
        } else {
            Object maxLineNoValue = maxLineNoCalculator.getCurrentValue();
            // A null maximum (no lines yet) gives 0 + 1 = 1, and a maximum of 7 gives 8. The value
            // goes through longValue, so a fraction is dropped: 7.9 also gives 8.
            dataprepareItemcode.setLineNo((maxLineNoValue == null ? this.bigDecimalZERO : new BigDecimal(((Number) maxLineNoValue).longValue())).add(this.bigDecimalONE));
        }

    }

    public void initialize(ValueContext[] anArray) {
    }

    public void cleanup() {
    }
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public DataprepareItemcodeDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
