/*
 * Fills a new Drntax row with printFlg 'N' and, unless the importer is loading it, a line number
 * one above the current maximum. The maximum comes from the Calculator passed to the constructor
 * and is read when applyDefaults runs. Nothing is kept between rows, so initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.drnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Drntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new tax row of a debit note: not yet printed, and the next line number.
 */
public class DrntaxDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Drntax drntax = (Drntax) applicant;
        drntax.setPrintFlg(Character.valueOf('N'));
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // With no rows yet the maximum is null and the line becomes 1. Otherwise the maximum's
            // long value is taken and one is added: 3 gives 4, and a fractional 3.9 is truncated
            // to 3 and also gives 4.
            drntax.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public DrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is the largest lineNo so far, as a Number or null.
     */
    private final Calculator maxLineNoCalculator;
    /**
     * Immutable constants, shared by every call.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
