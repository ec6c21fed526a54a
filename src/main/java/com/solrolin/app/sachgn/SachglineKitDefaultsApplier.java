/*
 * Sets the starting values of a new kit line when the framework asks for defaults and then, unless
 * the importer is loading the row, gives it a line number. Quantities and ratios start at one,
 * weight and prices at zero, the discount comes from the system defaults and the store from the
 * home location. The line number depends on the maxLineNoCalculator passed in by the caller and on
 * a lineNo found in the value contexts, so both must be in place before applyDefaults runs.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SachglineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fills a new SachglineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, minPrice, discChr, discNum, storeId).
 */
public class SachglineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SachglineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SachglineKit sachglineKit = (SachglineKit) applicant;
        sachglineKit.setLineType(Character.valueOf('S'));
        // Both the pur-prefixed and the plain quantity sets start at one, so a fresh line holds
        // one unit at ratio 1 until someone changes it.
        sachglineKit.setPurUomQty(BigDecimal.ONE);
        sachglineKit.setPurUomRatio(BigDecimal.ONE);
        sachglineKit.setPurStkQty(BigDecimal.ONE);
        sachglineKit.setUomQty(bigDecimalONE);
        sachglineKit.setUomRatio(bigDecimalONE);
        sachglineKit.setStkQty(bigDecimalONE);
        sachglineKit.setUnitWeight(bigDecimalZERO);
        sachglineKit.setListPrice(bigDecimalZERO);
        sachglineKit.setNetPrice(bigDecimalZERO);
        sachglineKit.setMinPrice(bigDecimalZERO);
        sachglineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sachglineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // getDefaultStoreId is called with the home location id once for every new line.
        sachglineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number; a kit
        // line is numbered in steps of 0.01 under its parent line (3 gives 3.01, then 3.02).
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A null load mode, a load mode that is not an Integer, or one outside 0 to 2 counts as an
        // ordinary new row and gets a number.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            // The calculator's value takes precedence over the lineNo from the contexts. If both
            // are null, the line number is left unset.
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, "lineNo");
            if (maxLineNo != null) {
                // Going through the text form keeps the scale, so a maximum of 3.02 becomes 3.03
                // and an integer maximum of 3 becomes 3.01.
                sachglineKit.setLineNo(new BigDecimal(maxLineNo.toString()).add(new BigDecimal("0.01")));
            } else if (lineNo != null) {
                // When there is no maximum, the context lineNo is first cut down to its whole
                // part, so both 3.05 and 3.7 give 3.01.
                sachglineKit.setLineNo(lineNo.setScale(0, RoundingMode.DOWN).add(new BigDecimal("0.01")));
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
