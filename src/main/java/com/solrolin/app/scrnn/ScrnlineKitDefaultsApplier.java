/*
 * Gives a new ScrnlineKit the same starting type, quantities, prices, discount and store as a
 * Scrnline. It numbers the row in hundredths, either after the highest kit number or under the
 * line number found in the value contexts. Importer rows are not numbered.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.ScrnlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fills a new ScrnlineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, discChr, discNum, storeId).
 */
public class ScrnlineKitDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies the home location that picks the default store.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is the highest kit lineNo so far; null means there are no kit rows yet.
     */
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ScrnlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final ScrnlineKit scrnlineKit = (ScrnlineKit) applicant;
        // lineType is set to 'S' here as well, although the class comment does not list it.
        scrnlineKit.setLineType(Character.valueOf('S'));
        scrnlineKit.setUomQty(bigDecimalONE);
        scrnlineKit.setUomRatio(bigDecimalONE);
        scrnlineKit.setStkQty(bigDecimalONE);
        scrnlineKit.setUnitWeight(bigDecimalZERO);
        scrnlineKit.setListPrice(bigDecimalZERO);
        scrnlineKit.setNetPrice(bigDecimalZERO);
        scrnlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store is looked up anew for the home location on every call.
        scrnlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number; a kit
        // line is numbered in steps of 0.01 under its parent line (3 gives 3.01, then 3.02).
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The cast requires any lineNo found in the contexts to be a BigDecimal; a missing
            // lineNo yields null.
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, "lineNo");
            // The running maximum takes precedence over the context lineNo, and when both are null
            // lineNo stays unset.
            if (maxLineNo != null) {
                // Going through toString keeps the fraction, unlike the Scrnline numbering: a
                // maximum of 5.07 gives 5.08.
                scrnlineKit.setLineNo(new BigDecimal(maxLineNo.toString()).add(new BigDecimal("0.01")));
            } else if (lineNo != null) {
                // The context number is cut to its whole part first, so 2.85 gives 2.01 and 7
                // gives 7.01.
                scrnlineKit.setLineNo(lineNo.setScale(0, RoundingMode.DOWN).add(new BigDecimal("0.01")));
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
