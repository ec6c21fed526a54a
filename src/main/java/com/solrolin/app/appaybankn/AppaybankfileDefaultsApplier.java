/*
 * Numbers a new bank file row one past the highest line number reported by the calculator given at
 * construction. The importer's loadFromSystemClipboard value, read from the value contexts,
 * decides whether numbering applies at all. initialize and cleanup do nothing.
 */
package com.solrolin.app.appaybankn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Appaybankfile;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new bank file row takes the next line number.
 */
public class AppaybankfileDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaybankfile appaybankfile = (Appaybankfile) applicant;
        // Lines loaded by the importer (0, 1 or 2) keep their own numbering.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Numbering runs when there is no load type, or when the load type is none of 0, 1 or 2.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            appaybankfile.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public AppaybankfileDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
