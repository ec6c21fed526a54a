/*
 * Gives a new Sachgline its starting values: line type 'S', quantities and ratios of one, zero
 * weight and prices, the system default discount and the home location's default store. A new line
 * number, one above the current maximum, is assigned only when the row is not being imported in
 * load modes 0 to 2. The maximum comes from the Calculator passed in at construction.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sachgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Sachgline with its starting values (uomQty, uomRatio, stkQty, unitWeight, listPrice,
 * netPrice, discChr, discNum, storeId).
 */
public class SachglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SachglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sachgline sachgline = (Sachgline) applicant;
        // Purchase-side quantity and ratio start at one, the same as the sales-side values below.
        sachgline.setLineType(Character.valueOf('S'));
        sachgline.setPurUomQty(BigDecimal.ONE);
        sachgline.setPurUomRatio(BigDecimal.ONE);
        sachgline.setPurStkQty(BigDecimal.ONE);
        sachgline.setUomQty(bigDecimalONE);
        sachgline.setUomRatio(bigDecimalONE);
        sachgline.setStkQty(bigDecimalONE);
        sachgline.setUnitWeight(bigDecimalZERO);
        sachgline.setListPrice(bigDecimalZERO);
        sachgline.setNetPrice(bigDecimalZERO);
        sachgline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sachgline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store depends on the home location held by the ApplicationHomeVariable given at
        // construction.
        sachgline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A load mode that is null, not an Integer, or outside 0 to 2 counts as a normal new row
        // and gets a fresh line number.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            sachgline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
