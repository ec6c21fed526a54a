/*
 * Fills a newly created EcorderlineKit with default values. Quantities come from the DEFQTY
 * setting, prices and costs are zero, and the discount and store come from the system and query
 * utilities. Unless the importer context reports a clipboard load type of 0, 1 or 2, the line
 * number is 0.01 above a base. The base is the current value of the max line number calculator, or
 * else the lineNo value found in the contexts. DEFQTY is read once, at construction.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EcorderlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class EcorderlineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character lineTypeS = 'S';
    private final Character flagN = 'N';
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal("100");
    private final String uomKG = "Kg";
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;
    /**
     * The step added to a base line number, so a kit line is numbered just after the line it
     * follows.
     */
    private final BigDecimal INTERNAL = new BigDecimal("0.01");
    private final String lineNoFieldName = "lineNo";

    @Override
    public void initialize(ValueContext[] prmValueContexts) {
    }

    @Override
    public void applyDefaults(Object prmObject, ValueContext[] prmValueContexts) {
        final EcorderlineKit ecorderlineKit = (EcorderlineKit) prmObject;
        ecorderlineKit.setLineType(lineTypeS);
        ecorderlineKit.setUomQty(defqty);
        ecorderlineKit.setUomRatio(one);
        ecorderlineKit.setStkQty(defqty);
        ecorderlineKit.setUnitWeight(zero);
        ecorderlineKit.setUnitWeightUom(uomKG);
        ecorderlineKit.setListPrice(zero);
        ecorderlineKit.setNetPrice(zero);
        ecorderlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        ecorderlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        ecorderlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        ecorderlineKit.setNetPrice(zero);
        // Unlike the order line defaults, volume defaults to one here rather than zero.
        ecorderlineKit.setVolumn(one);
        ecorderlineKit.setTrnCostPrice(zero);
        ecorderlineKit.setCostPrice(zero);
        ecorderlineKit.setPurUomQty(one);
        ecorderlineKit.setPurUomRatio(one);
        ecorderlineKit.setPurStkQty(one);
        final Object loadType = ValueContextUtility.findValueIn(prmValueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // line numbers are only assigned when the load type is not 0, 1 or 2
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            final Object value = this.maxLineNoCalculator.getCurrentValue();
            // This is the fallback base, used only when the calculator has no current value.
            final BigDecimal prevLineNo = (BigDecimal) ValueContextUtility.findValue(prmValueContexts, lineNoFieldName);
            // If both the calculator value and the context lineNo are null, the line number is
            // left unset.
            if (value == null) {
                if (prevLineNo != null) {
                    ecorderlineKit.setLineNo(prevLineNo.add(INTERNAL));
                }
            } else {
                // The value is parsed from its string form, so decimals are kept: 3.01 becomes
                // 3.02, and 3 becomes 3.01.
                ecorderlineKit.setLineNo((new BigDecimal(value.toString())).add(INTERNAL));
            }
        }
    }

    @Override
    public void cleanup() {
    }

    public EcorderlineKitDefaultsApplier(ApplicationHomeVariable prmApplicationHomeVariable, Calculator prmMaxLineNoCalculator) {
        this.applicationHomeVariable = prmApplicationHomeVariable;
        this.maxLineNoCalculator = prmMaxLineNoCalculator;
        // The field initialisers have already run, so one is available to getDefQty.
        defqty = getDefQty();
    }

    /**
     * Gives 1 when DEFQTY is missing or empty, and the parsed value otherwise. Any failure,
     * including an unparsable setting, gives null.
     */
    private BigDecimal getDefQty() {
        try {
            final String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return one;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
