/*
 * Fills a newly created Ecorderline with default values. Quantities come from the DEFQTY setting,
 * prices and costs are zero, margins are 100, and the flags are 'N'. The discount, store and
 * purchase currency come from the system and query utilities, using the home location and home
 * organisation. The line number is set to one more than the current value of the max line number
 * calculator, except when the importer context reports a clipboard load type of 0, 1 or 2. DEFQTY
 * is read once, at construction, and reused for every line.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecorderline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class EcorderlineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character lineTypeS = 'S';
    private final Character flagN = 'N';
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal("100");
    private final String uomKG = "Kg";
    /**
     * Set once in the constructor by getDefQty. It can be null, and then the quantity fields are
     * set to null.
     */
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;

    @Override
    public void initialize(ValueContext[] prmValueContexts) {
    }

    @Override
    public void applyDefaults(Object prmObject, ValueContext[] prmValueContexts) {
        final Ecorderline ecorderline = (Ecorderline) prmObject;
        // The discount is read once per line, and the same values fill both the sales and the
        // purchase discount fields.
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        ecorderline.setLineType(lineTypeS);
        ecorderline.setUomQty(defqty);
        ecorderline.setUomRatio(one);
        ecorderline.setStkQty(defqty);
        ecorderline.setUnitWeight(zero);
        ecorderline.setUnitWeightUom(uomKG);
        ecorderline.setListPrice(zero);
        ecorderline.setDiscChr(discChr);
        ecorderline.setDiscNum(discNum);
        ecorderline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        ecorderline.setNetPrice(zero);
        ecorderline.setVolumn(zero);
        ecorderline.setTrnCostPrice(zero);
        ecorderline.setTrnMargin(hundred);
        ecorderline.setMargin(hundred);
        ecorderline.setCostPrice(zero);
        ecorderline.setCompleteFlg(flagN);
        ecorderline.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ecorderline.setPurCurrRate(one);
        ecorderline.setPurStkQty(one);
        ecorderline.setPurUomQty(one);
        ecorderline.setPurUomRatio(one);
        ecorderline.setPurPrice(zero);
        ecorderline.setPurNetPrice(zero);
        ecorderline.setPurDiscChr(discChr);
        ecorderline.setPurDiscNum(discNum);
        ecorderline.setCashcarry(flagN);
        ecorderline.setQcDefectQty(zero);
        // loadType is null when no importer context supplies "loadFromSystemClipboard", and that
        // case still gets a line number.
        final Object loadType = ValueContextUtility.findValueIn(prmValueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // line numbers are only assigned when the load type is not 0, 1 or 2
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            final Object value = this.maxLineNoCalculator.getCurrentValue();
            // A current value of 5 gives line number 6, and a null value (no lines yet) gives 1.
            // Only the long part of the value is used, so 5.7 becomes 5 and then 6.
            ecorderline.setLineNo((value == null ? zero : new BigDecimal(((Number) value).longValue())).add(one));
        }
    }

    @Override
    public void cleanup() {
    }

    public EcorderlineDefaultsApplier(ApplicationHomeVariable prmApplicationHomeVariable, Calculator prmMaxLineNoCalculator) {
        this.applicationHomeVariable = prmApplicationHomeVariable;
        this.maxLineNoCalculator = prmMaxLineNoCalculator;
        // Field initialisers run before the constructor body, so one is already set when getDefQty
        // falls back to it.
        defqty = getDefQty();
    }
    
    /**
     * Gives 1 when DEFQTY is missing or empty, and the parsed value otherwise, so "2.5" gives 2.5.
     * Any failure, such as a non-numeric setting like "abc", gives null.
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
