/*
 * Sets the starting values of a new Matirline: line type, zero cost and issued quantities, the
 * home location's default store and a default quantity. The default quantity is read once from the
 * DEFQTY setting when the applier is built. Line numbers come from the shared maximum-line
 * calculator, as in the batch applier, unless a clipboard import supplies them.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matirline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class MatirlineDefaultsApplier implements DefaultsApplier {
    
//<editor-fold defaultstate="collapsed" desc="private fields">
    private final Character characterS = 'S';
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    /**
     * Read once in the constructor, so later changes to DEFQTY take effect only in a new applier.
     */
    private final BigDecimal defqty;
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
//</editor-fold>
    
    public MatirlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        defqty = getDefQty();
    }
    
    public void applyDefaults(final Object applicant, final ValueContext[] parameters) {
        Matirline matirline = (Matirline) applicant;
        final Character defLineType = characterS;
        final BigDecimal defStkQty = bigDecimalONE;
        final BigDecimal defUomQty = bigDecimalONE;
        final BigDecimal defUomRatio = bigDecimalONE;
        final BigDecimal defCostPrice = bigDecimalZERO;
        // Queried on every call for the home location of the ApplicationHomeVariable.
        final String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        matirline.setLineType(defLineType);
        // stkQty and uomQty both get the configured quantity. This value may be null, as getDefQty
        // shows.
        matirline.setStkQty(defqty);
        matirline.setUomQty(defqty);
        matirline.setUomRatio(defUomRatio);
        matirline.setCostPrice(defCostPrice);
        matirline.setStoreId(defStoreId);
        matirline.setMatiQty(bigDecimalZERO);
        matirline.setInitQty(bigDecimalZERO);
        matirline.setTrnCostPrice(bigDecimalZERO);
        final Object loadFromSystemClipboard = ValueContextUtility.findValueIn(parameters, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Import flags 0, 1 or 2, matched by reference, keep the line number the import provides.
        final boolean updateLineNo = loadFromSystemClipboard == null || (Integer.valueOf(0) != loadFromSystemClipboard && Integer.valueOf(1) != loadFromSystemClipboard && Integer.valueOf(2) != loadFromSystemClipboard);
        if (updateLineNo) {
            final Object currentValue = maxLineNoCalculator.getCurrentValue();
            // With no current maximum, the line number becomes 1; otherwise it is the maximum plus
            // one.
            matirline.setLineNo(((currentValue == null) ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] parameters) {
    }
    
    public void cleanup() {
    }
    
    /**
     * Falls back to one when the setting is null or empty. For example, "2.5" parses to 2.5.
     */
    private BigDecimal getDefQty() {
        try {
            final String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return bigDecimalONE;
            }
            BigDecimal defQty = new BigDecimal(defqtySetting);
            return defQty;
        } catch (Throwable th) {
            // Unparseable text such as "abc", or any failure reading the setting, yields null.
            return null;
        }
    }    
}
