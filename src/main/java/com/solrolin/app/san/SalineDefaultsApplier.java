/*
 * Sets starting values on a new Saline: ones for quantities and ratios, zeros for weight, volume
 * and prices, the system default discounts and the default store of the home location. Unless the
 * row comes from importer load modes 0 to 2, it also takes the block's current maximum line number
 * from the calculator and assigns the next whole number.
 */
package com.solrolin.app.san;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Saline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Saline with its starting values (lineType, uomQty, uomRatio, stkQty, unitWeight,
 * unitWeightUom, volumn, listPrice, netPrice, discChr, discNum, storeId), and numbers it one past
 * the current maximum line number.
 */
public class SalineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Line type given to every new row.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public SalineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Saline saline = (Saline) applicant;
        saline.setLineType(characterS);
        // Both the pur-prefixed and the plain UOM fields start at quantity 1 and ratio 1, so stock
        // quantity equals UOM quantity until a UOM is chosen.
        saline.setPurUomQty(BigDecimal.ONE);
        saline.setPurUomRatio(BigDecimal.ONE);
        saline.setPurStkQty(BigDecimal.ONE);
        saline.setUomQty(bigDecimalONE);
        saline.setUomRatio(bigDecimalONE);
        saline.setStkQty(bigDecimalONE);
        saline.setUnitWeight(bigDecimalZERO);
        saline.setUnitWeightUom(uomKG);
        saline.setVolumn(bigDecimalZERO);
        saline.setListPrice(bigDecimalZERO);
        saline.setNetPrice(bigDecimalZERO);
        saline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        saline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store is looked up from the home location held by the variable given at
        // construction.
        saline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Any value that is not an Integer from 0 to 2 counts as not imported, so the row gets a
        // new number.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            // For a maximum of 7.03, longValue gives 7 and the new line number is 8.
            saline.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
