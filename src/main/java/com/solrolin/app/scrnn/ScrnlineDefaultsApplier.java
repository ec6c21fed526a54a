/*
 * Gives a new Scrnline its starting quantities, prices, discount and store. It also numbers the
 * line one past the current maximum unless the row comes from the importer. The maximum comes from
 * the Calculator handed in at construction. The home location from ApplicationHomeVariable picks
 * the default store, so both must be set before rows are created.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Scrnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Scrnline with its starting values (lineType, uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, discChr, discNum, storeId).
 */
public class ScrnlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * One shared 'S' instance is assigned to every new line's lineType.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * BigDecimal is immutable, so sharing these constants across rows cannot let one row change
     * another's values.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ScrnlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a Scrnline.
        final Scrnline scrnline = (Scrnline) applicant;
        scrnline.setLineType(characterS);
        scrnline.setUomQty(bigDecimalONE);
        scrnline.setUomRatio(bigDecimalONE);
        scrnline.setStkQty(bigDecimalONE);
        scrnline.setUnitWeight(bigDecimalZERO);
        scrnline.setListPrice(bigDecimalZERO);
        scrnline.setNetPrice(bigDecimalZERO);
        // Discount type and amount come from system-wide defaults, not from the header document.
        scrnline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store is looked up anew for the home location on every call.
        scrnline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A missing load mode, a non-Integer value or a value outside 0–2 all lead to numbering.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The calculator's value must be a Number, and its fraction is dropped before one is
            // added: a maximum of 4.7 gives 4 and then 5, and no lines at all gives 1.
            scrnline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
