/*
 * Sets defaults on a new assortment line. stkQty starts at zero, and lineNo becomes one more than
 * the current maximum from the injected calculator. When the importer context reports load type 0,
 * 1 or 2, lineNo is left as it came in.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.GorderAssortment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GorderAssortmentDefaultsApplier implements DefaultsApplier {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void applyDefaults(Object entity, ValueContext[] valueContexts) {
        GorderAssortment gorderAssortment = (GorderAssortment) entity;
        gorderAssortment.setStkQty(bigDecimalZERO);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType != null
                && (Integer.valueOf(0) == loadType
                || Integer.valueOf(1) == loadType
                || Integer.valueOf(2) == loadType)) { //import not resetting the line No.
        } else {
            // A maximum of 7 gives lineNo 8, and a null maximum (no lines yet) gives 1. longValue
            // drops any fraction, so 7.9 also gives 8.
            Object max = maxLineNoCalculator.getCurrentValue();
            gorderAssortment.setLineNo((max == null ? bigDecimalZERO : new BigDecimal(((Number)max).longValue())).add(bigDecimalONE));
        }
    }

    public void cleanup() {
    }
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Supplies the running maximum line number read on each applyDefaults call.
     */
    private final Calculator maxLineNoCalculator;

    public GorderAssortmentDefaultsApplier(ApplicationHomeVariable ahv, Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
