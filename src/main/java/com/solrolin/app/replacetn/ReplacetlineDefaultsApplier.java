/*
 * Applied to each new Replacetline row; in REPLACETN the same max-lineNo calculator is also
 * registered on the line block. It always sets the three quantities to one. Unless the row arrives
 * through the importer, it also numbers the row after the block's current highest line.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Replacetline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new Replacetline and numbers it one past the current maximum line number.
 */
public class ReplacetlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * This is the calculator instance registered on the line block; its current value is the
     * maximum lineNo among that block's rows.
     */
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ReplacetlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Replacetline replacetline = (Replacetline) applicant;
        // Unlike lineNo, these three quantities are set whatever the load mode.
        replacetline.setUomQty(bigDecimalONE);
        replacetline.setUomRatio(bigDecimalONE);
        replacetline.setStkQty(bigDecimalONE);
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A load mode of 3 or more, a negative one, a non-Integer, or no value at all makes the
        // row count as not imported.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            replacetline.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    /**
     * No per-session setup is done; each call to applyDefaults reads what it needs from its
     * arguments and the calculator.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
