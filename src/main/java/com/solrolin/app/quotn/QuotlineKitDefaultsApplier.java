/*
 * Fills a new kit row of a quotation line with the same starting values as a plain quotation line,
 * but without the follow-up quantities, markup, margin or other costs. It can also number the row.
 * When a max-line-number calculator is supplied, a row not loaded by the importer gets the
 * calculator's current maximum plus one. When the calculator is null, which the one-argument
 * constructor passes, lineNo is left untouched. DEFQTY is read once when the object is built and
 * reused for every row.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.QuotlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class QuotlineKitDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        
        QuotlineKit quotlineKit = (QuotlineKit)applicant;
        
        Character defaultLineType = this.defaultLineType;
        // When DEFQTY is unset or not numeric this is null, so UomQty and StkQty both become null.
        BigDecimal defaultQty = this.defqty;
        BigDecimal defaultUomRatio = one;
        BigDecimal defaultStkQty = defaultQty;
        BigDecimal defaultUnitWeight = zero;
        String defaultUnitWeightUom = this.uomKG;
        BigDecimal defaultVolumn = zero;
        BigDecimal defaultListPrice = zero;
        BigDecimal defaultNetPrice = zero;
        // The same discount defaults are reused for the purchase discount below.
        String defaultDiscChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal defaultDiscNum = EpbCommonSysUtility.getDefDiscNum();
        String defaultStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        quotlineKit.setLineType(defaultLineType);
        quotlineKit.setUomQty(defaultQty);
        quotlineKit.setUomRatio(defaultUomRatio);
        quotlineKit.setStkQty(defaultStkQty);
        quotlineKit.setUnitWeight(defaultUnitWeight);
        quotlineKit.setUnitWeightUom(defaultUnitWeightUom);
        quotlineKit.setVolumn(defaultVolumn);
        quotlineKit.setListPrice(defaultListPrice);
        quotlineKit.setNetPrice(defaultNetPrice);
        quotlineKit.setDiscChr(defaultDiscChr);
        quotlineKit.setDiscNum(defaultDiscNum);
        quotlineKit.setStoreId(defaultStoreId);
        
        quotlineKit.setNetPrice(defaultNetPrice);
        
        // The purchase currency starts as the home organisation's currency, with a rate of one.
        quotlineKit.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        quotlineKit.setPurCurrRate(one);
        quotlineKit.setPurStkQty(one);
        quotlineKit.setPurUomQty(one);
        quotlineKit.setPurUomRatio(one);
        quotlineKit.setPurPrice(zero);
        quotlineKit.setPurNetPrice(zero);
        quotlineKit.setPurDiscChr(defaultDiscChr);
        quotlineKit.setPurDiscNum(defaultDiscNum);
        
        quotlineKit.setTrnCostPrice(zero);
        
        quotlineKit.setStdCost(zero);
        quotlineKit.setLastPrice(zero);

        // Numbering happens only when a calculator was supplied.
        if (maxLineNoCalculator != null) {
            // Reads the "loadFromSystemClipboard" value from the importer's context. It is null
            // when no import is running.
            Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
            // Only an Integer from 0 to 2 counts as an import. For example, 1 keeps the row's own
            // number, while null, a String, or 3 lets the row be numbered.
            boolean imported = loadType instanceof Integer && ((Integer) loadType >= 0 && (Integer) loadType <= 2);
            if (!imported) {
                // This is the calculator's current value, taken as the highest line number so far.
                Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                // A null maximum counts as zero, so the first row gets 1. longValue drops any
                // fraction, so a maximum of 7.9 gives 8.
                quotlineKit.setLineNo((maxLineNo == null ? zero : new BigDecimal(((Number) maxLineNo).longValue())).add(one));
            }
        }
    }
    /**
     * This is null when built with the one-argument constructor, and that turns numbering off.
     */
    private final Calculator maxLineNoCalculator;
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    
    private final Character defaultLineType = new Character('S');
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal("100");
    private final String uomKG = "Kg";
    private final BigDecimal defqty;
    
    public QuotlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        // Passing a null calculator keeps applyDefaults from ever setting lineNo.
        this(applicationHomeVariable, null);
    }

    /**
     * As the one-argument form; a new kit row also gets the line number one past the block's
     * current maximum (rows brought in by the importer keep their own number).
     */
    public QuotlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // getDefQty needs applicationHomeVariable, so it runs after that field is assigned.
        defqty = getDefQty();
    }
    
    // DEFQTY app setting; null when unset or unreadable
    private BigDecimal getDefQty () {
        try {
            final String DEF_VAL =  com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFQTY");
            if (DEF_VAL == null || DEF_VAL.length() == 0) {
                return null;
            } else {
                // For example, "3" gives 3, and a non-numeric value throws and is caught below as
                // null.
                return new BigDecimal (DEF_VAL);
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
