/*
 * Sets the starting values of a newly added Sdrnline. Unless the row comes from the importer, it
 * also gives the row the next whole line number after the highest one reported by
 * maxLineNoCalculator. Fixed quantities and prices are set first. The discount number comes from a
 * system-wide lookup, and the store comes from a lookup keyed on the home location.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sdrnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Sdrnline with its starting values (uomQty, uomRatio, stkQty, unitWeight, listPrice,
 * netPrice, discNum, storeId).
 */
public class SdrnlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * These hold shared zero and one values; BigDecimal is immutable, so several fields can hold
     * the same instance.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SdrnlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast is unchecked, so any other applicant type fails with ClassCastException.
        final Sdrnline sdrnline = (Sdrnline) applicant;
        sdrnline.setLineType(Character.valueOf('S'));
        sdrnline.setUomQty(bigDecimalONE);
        sdrnline.setUomRatio(bigDecimalONE);
        sdrnline.setStkQty(bigDecimalONE);
        sdrnline.setUnitWeight(bigDecimalZERO);
        sdrnline.setListPrice(bigDecimalZERO);
        sdrnline.setNetPrice(bigDecimalZERO);
        sdrnline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sdrnline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Any other value, including a missing entry (null) or a non-Integer, falls through to
        // automatic numbering.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The current maximum is cut to a whole number before one is added: with no lines the
            // result is 1, and a maximum of 4.7 gives 5.
            sdrnline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
