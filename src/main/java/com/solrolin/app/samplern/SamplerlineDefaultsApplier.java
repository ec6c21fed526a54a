/*
 * Gives a new Samplerline its starting values: fixed type, quantities, weight, volume and prices,
 * the system default discount, and the default store of the home location. It also numbers the
 * line one past the value reported by the injected calculator. That numbering is skipped when the
 * value contexts show the row comes through the importer with load mode 0 to 2. initialize and
 * cleanup do nothing, so the constructor arguments are the only state kept between calls.
 */
package com.solrolin.app.samplern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Samplerline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Samplerline with its starting values (lineType, uomQty, uomRatio, stkQty, unitWeight,
 * unitWeightUom, volumn, listPrice, netPrice, discChr, discNum, storeId), and numbers it one past
 * the current maximum line number.
 */
public class SamplerlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is read as a Number holding the highest lineNo so far, with null meaning
     * the block has no lines yet.
     */
    private final Calculator maxLineNoCalculator;
    /**
     * These constant instances are set on every line this applier fills.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public SamplerlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not a Samplerline throws ClassCastException here, before any field
        // is set.
        final Samplerline samplerline = (Samplerline) applicant;
        samplerline.setLineType(characterS);
        samplerline.setUomQty(bigDecimalONE);
        samplerline.setUomRatio(bigDecimalONE);
        samplerline.setStkQty(bigDecimalONE);
        samplerline.setUnitWeight(bigDecimalZERO);
        samplerline.setUnitWeightUom(uomKG);
        samplerline.setVolumn(bigDecimalZERO);
        samplerline.setListPrice(bigDecimalZERO);
        samplerline.setNetPrice(bigDecimalZERO);
        samplerline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        samplerline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        samplerline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A missing or non-Integer value, or an Integer outside 0 to 2 such as 3, counts as not
        // imported and gets a new line number.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            samplerline.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
