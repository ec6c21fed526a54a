/*
 * Sets the starting values of a new Bintakeline row. initialize must run first so that the
 * Bintakemas value context is found among the contexts given. applyDefaults then zeroes the four
 * quantities and copies the header's whbinId onto the row. Unless the row comes from an importer
 * load, it also sets lineNo from the injected max-line-number calculator. cleanup drops the header
 * reference, which is the only state kept between calls.
 */
package com.solrolin.app.bintaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Bintakeline;
import com.bririren.pst.entity.Bintakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new bin take line starts with zero quantities in the header's bin and takes the next line
 * number.
 */
public class BintakelineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Bintakeline, because any other object fails this cast.
        Bintakeline bintakeline = (Bintakeline) applicant;
        bintakeline.setActBinQty(bigDecimalZERO);
        bintakeline.setBinQty(bigDecimalZERO);
        bintakeline.setDiffQty(bigDecimalZERO);
        bintakeline.setPickQty(bigDecimalZERO);
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object whbinIdValue = headerValueContext.getContextValue("whbinId");
            // A null whbinId in the header leaves the row's own value as it is.
            if (whbinIdValue != null) {
                bintakeline.setWhbinId((String) whbinIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            // The calculator supplies the largest line number so far, or null when there is none.
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            bintakeline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Bintakemas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public BintakelineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * This field is set by initialize and cleared by cleanup, and every applyDefaults call in
     * between shares it.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
