/*
 * Fills default values on a newly created RnslineKit in the same way as for an Rnsline: fixed
 * unit, weight and price values, system discount defaults, the home location's default store and
 * zero costs. Quantities use the DEFQTY setting read once in the constructor. Line numbers step by
 * one hundredth rather than by one: each kit line gets a number 0.01 above the highest so far, or
 * above the lineNo found in the value contexts when there is no maximum.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.RnslineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class RnslineKitDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final RnslineKit rnslineKit = (RnslineKit) applicant;
        final Character lineType = characterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom = uomKG; //default
        final BigDecimal volumn = bigDecimalZERO;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        // The discount defaults are system-wide, and the store is the default for the home
        // location.
        final String discChr = com.solrolin.epbett.util.EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = com.solrolin.epbett.util.EpbCommonSysUtility.getDefDiscNum();
        final String storeId = com.solrolin.epbett.util.EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        
        rnslineKit.setLineType(lineType);
        // Both quantities take the configured default with a ratio of one, and a null default from
        // getDefQty is passed straight through.
        rnslineKit.setUomQty(defqty);
        rnslineKit.setUomRatio(uomRatio);
        rnslineKit.setStkQty(defqty);
        rnslineKit.setUnitWeight(unitWeight);
        rnslineKit.setUnitWeightUom(unitWeightUom);
        rnslineKit.setVolumn(volumn);
        rnslineKit.setListPrice(listPrice);
        rnslineKit.setNetPrice(netPrice);
        rnslineKit.setDiscChr(discChr);
        rnslineKit.setDiscNum(discNum);
        rnslineKit.setStoreId(storeId);
        rnslineKit.setNetPrice(netPrice);
        rnslineKit.setCostPrice(bigDecimalZERO);
        rnslineKit.setTrnCostPrice(bigDecimalZERO);

        // line number is only assigned when the record is not loaded from the clipboard
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            // This is the value named lineNo found in the contexts, cast to BigDecimal, and it is
            // used only when no maximum exists.
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, lineNoFieldName);
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // With no kit line yet, numbering starts just above the given line number, so 3 gives
            // 3.01; if that is also absent, no line number is set.
            if (maxLineNo == null) {
                if (lineNo != null) {

                    rnslineKit.setLineNo(lineNo.add(INTERNAL));
                }
            } else {
                // Parsing through toString keeps the fraction, so a maximum of 3.02 gives 3.03
                // rather than being truncated.
                BigDecimal maxlineno = new BigDecimal(maxLineNo.toString());
                rnslineKit.setLineNo(maxlineno.add(INTERNAL));
            }
        }
    }

    /**
     * Returns 1 when DEFQTY is unset or empty and the parsed value otherwise. It returns null if
     * reading or parsing throws, since the error is discarded.
     */
    private BigDecimal getDefQty() {
        BigDecimal returnValue = null;
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                returnValue = bigDecimalONE;
            } else {
                returnValue = new BigDecimal(defqtySetting);
            }
        } catch (Throwable tb) {
        }
        return returnValue;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * Creates new instance of RnslineKitDefaultsApplier
     */
    public RnslineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Read once here, so every record this instance fills uses the same default quantity.
        defqty = getDefQty();
    }
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final String uomKG = "Kg";
    private final BigDecimal defqty;
    private final String lineNoFieldName = "lineNo";
    private final BigDecimal INTERNAL = new BigDecimal("0.01");
}
