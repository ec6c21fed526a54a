/*
 * Gives a new Quotref its line number unless the importer is bringing the row in. applyDefaults
 * reads the importer's load mode from the value contexts. Outside modes 0 to 2 it numbers the row
 * one past the value the max-line-number calculator currently reports. initialize and cleanup keep
 * no state, so one instance can serve any number of rows.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Quotref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import java.math.BigDecimal;

/**
 * Fills a new Quotref.
 */
public class QuotrefDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Only its current value is read, once for each new row; the result depends on what the
     * calculator holds at that moment.
     */
    private final Calculator maxLineNoCalculator;

    public QuotrefDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Quotref quotref = (Quotref) applicant;
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A missing mode (null), a value that is not an Integer, or a number such as 3 or -1 all
        // fall into the numbering branch.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // A null maximum gives 1 and a maximum of 7 gives 8; a maximum of 7.9 also gives 8,
            // because longValue drops the fraction before one is added.
            quotref.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
