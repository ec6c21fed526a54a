/*
 * Supplies defaults for a new STKMAS_UOM row during import. applyDefaults sets a unit ratio of
 * one, unit type A and the stock id from the stock master context that initialize located. It also
 * sets a running sort number from the line-number calculator passed to the constructor. cleanup
 * clears the context reference after a run.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasUom;

import java.math.BigDecimal;

public class StkmasUomDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO;
    private final Calculator maxLineNoCalculator;
    private ValueContext stkmasValueContext;

    public StkmasUomDefaultsApplier(Calculator maxLineNoCalculator) {
        super();
        this.bigDecimalZERO = BigDecimal.ZERO;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContexts) {
        super.applyDefaults(bean, valueContexts);
        final StkmasUom stkmasUom = (StkmasUom) bean;

        stkmasUom.setUomRatio(BigDecimal.ONE);
        stkmasUom.setUomType(new Character('A'));
        //set stkId if any
        if (this.stkmasValueContext != null) {
            stkmasUom.setStkId((String) this.stkmasValueContext.getContextValue(StkmasUomDefaultsApplier.PROPERTY_STK_ID));
        }

        //avoid calculating running line no. if loadFromSystemClipboard
        final Object loadFromSystemClipboard = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Sort numbering is skipped only when the importer context's loadFromSystemClipboard value
        // is 0, 1 or 2; when the value is absent, the number is computed.
        if (loadFromSystemClipboard == null || (0 == (Integer) loadFromSystemClipboard || 1 == (Integer) loadFromSystemClipboard || 2 == (Integer) loadFromSystemClipboard) == false) {
            Object runningLineNoCalcResult = this.maxLineNoCalculator.getCurrentValue();
            // The sort number is the calculator's current value plus one, so 7 gives 8, and it is
            // 1 when the calculator has no value yet. A fractional value such as 2.9 is truncated
            // to 2 before the addition, giving 3.
            final BigDecimal thisLineNo = (runningLineNoCalcResult == null ? this.bigDecimalZERO : new BigDecimal(((Number) runningLineNoCalcResult).longValue())).add(StkmasUomDefaultsApplier.ONE);
            stkmasUom.setSortNum(thisLineNo);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context may be null, in which case applyDefaults leaves stkId unset.
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }
}
