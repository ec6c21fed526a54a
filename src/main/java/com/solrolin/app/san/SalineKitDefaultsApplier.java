/*
 * Sets starting values on a new SalineKit row and, unless it comes from importer load modes 0 to
 * 2, numbers it after the kit lines already present. The number comes from the calculator's
 * current maximum when there is one, otherwise from a lineNo found in the value contexts. The
 * hooks other than applyDefaults do nothing.
 */
package com.solrolin.app.san;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SalineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fills a new SalineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight, listPrice,
 * netPrice, minPrice, discChr, discNum, storeId).
 */
public class SalineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SalineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SalineKit salineKit = (SalineKit) applicant;
        // Unlike Saline, no unitWeightUom or volumn is set here, and minPrice also starts at zero.
        salineKit.setLineType(Character.valueOf('S'));
        salineKit.setPurUomQty(BigDecimal.ONE);
        salineKit.setPurUomRatio(BigDecimal.ONE);
        salineKit.setPurStkQty(BigDecimal.ONE);
        salineKit.setUomQty(bigDecimalONE);
        salineKit.setUomRatio(bigDecimalONE);
        salineKit.setStkQty(bigDecimalONE);
        salineKit.setUnitWeight(bigDecimalZERO);
        salineKit.setListPrice(bigDecimalZERO);
        salineKit.setNetPrice(bigDecimalZERO);
        salineKit.setMinPrice(bigDecimalZERO);
        salineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        salineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        salineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number; a kit
        // line is numbered in steps of 0.01 under its parent line (3 gives 3.01, then 3.02).
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            // The calculator's maximum takes precedence; the context lineNo is only used when the
            // calculator has no value.
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, "lineNo");
            // When neither value exists, the line number is left unset.
            if (maxLineNo != null) {
                // Converting through toString keeps the decimal part of any Number type; a maximum
                // of 3.02 gives 3.03.
                salineKit.setLineNo(new BigDecimal(maxLineNo.toString()).add(new BigDecimal("0.01")));
            } else if (lineNo != null) {
                // The context value is truncated first, so a lineNo of 3.5 gives 3.01.
                salineKit.setLineNo(lineNo.setScale(0, RoundingMode.DOWN).add(new BigDecimal("0.01")));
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
