/*
 * Adds line numbering to the pon2 Poline defaults. applyDefaults lets the parent fill the row
 * first and then, unless the importer's load mode is 0 to 2, sets lineNo to one past the
 * calculator's current maximum.
 */
package com.solrolin.app.pon;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Poline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * The Poline defaults of PolineDefaultsApplier, plus a line number one past the current maximum line number of the
 * block (rows brought in by the importer keep their own number).
 */
public class PolineDefaultsApplier extends com.solrolin.app.pon2.PolineDefaultsApplier {

    private final Calculator maxLineNoCalculator;

    public PolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        super(applicationHomeVariable);
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The parent runs first, so anything it puts in lineNo is overwritten below for rows that
        // were not imported.
        super.applyDefaults(applicant, valueContexts);
        final Poline poline = (Poline) applicant;
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // This is the same test the other appliers in this package use: only an Integer from 0 to
        // 2 marks the row as imported.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? BigDecimal.ZERO : new BigDecimal(((Number) currentValue).longValue());
            poline.setLineNo(maxLineNo.add(BigDecimal.ONE));
        }
    }
}
