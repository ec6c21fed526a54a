/*
 * Every new Rncline gets the same fixed quantities, prices and weight unit, the system's default
 * discount and the home location's default store. After that it gets the next line number from the
 * Calculator passed in, which is read at the moment the row is created. Only the numbering depends
 * on whether the importer is loading the row.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Rncline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Rncline with its starting values (lineType, uomQty, uomRatio, stkQty, unitWeight,
 * unitWeightUom, listPrice, netPrice, minPrice, discChr, discNum, storeId), and numbers it one past
 * the current maximum line number.
 */
public class RnclineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * These values are immutable and are shared by every row this applier fills.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public RnclineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Rncline rncline = (Rncline) applicant;
        // These field defaults are applied to imported rows as well; only the line number below is
        // skipped for them.
        rncline.setLineType(characterS);
        rncline.setUomQty(bigDecimalONE);
        rncline.setUomRatio(bigDecimalONE);
        rncline.setStkQty(bigDecimalONE);
        rncline.setUnitWeight(bigDecimalZERO);
        rncline.setUnitWeightUom(uomKG);
        rncline.setListPrice(bigDecimalZERO);
        rncline.setNetPrice(bigDecimalZERO);
        rncline.setMinPrice(bigDecimalZERO);
        rncline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        rncline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store lookup runs once for each new row, keyed by the home location held in
        // applicationHomeVariable.
        rncline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Example: loadMode 1 counts as imported and the row keeps its own line number. A loadMode
        // of 3, a non-Integer value or null does not count as imported.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            rncline.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
