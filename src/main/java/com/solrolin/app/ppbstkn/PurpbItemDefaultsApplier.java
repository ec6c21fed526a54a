/*
 * Fills a new price book line before the user edits it. Fixed values come from the class's
 * constants and the default discount from EpbCommonSysUtility. The line number is derived from a
 * Calculator that the caller supplies, which tracks the highest line number in the block.
 * initialize and cleanup hold no state and do nothing.
 */
package com.solrolin.app.ppbstkn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PurpbItem;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new purchase price book line: stock flag 'S', quantity range 1 to 999999999, ratio one,
 * zero prices, the default discount and the next line number (rows pasted from the clipboard keep
 * their own numbering).
 */
public class PurpbItemDefaultsApplier implements DefaultsApplier {

    private final Character characterS = Character.valueOf('S');
    /**
     * Upper end of the default quantity range, paired with qty1 = 1.
     */
    private final BigDecimal bigDecimalQty2 = new BigDecimal("999999999");
    /**
     * Its current value is read on every new line; it may be null when the block has no lines yet.
     */
    private final Calculator maxLineNoCalculator;

    public PurpbItemDefaultsApplier(Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        PurpbItem purpbItem = (PurpbItem) applicant;
        purpbItem.setStkFlg(characterS);
        purpbItem.setQty1(BigDecimal.ONE);
        purpbItem.setQty2(bigDecimalQty2);
        purpbItem.setRatio(BigDecimal.ONE);
        purpbItem.setListPrice(BigDecimal.ZERO);
        purpbItem.setNetPrice(BigDecimal.ZERO);
        purpbItem.setMinPrice(BigDecimal.ZERO);
        purpbItem.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        purpbItem.setDiscNum(EpbCommonSysUtility.getDefDiscNum());

        // Set by the importer when rows come from the clipboard; for ordinary inserts it is
        // absent, so the lookup's result is null.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only the load types 0, 1 and 2 skip numbering; null or any other value gets a computed
        // line number.
        if (!(Integer.valueOf(0).equals(loadType) || Integer.valueOf(1).equals(loadType) || Integer.valueOf(2).equals(loadType))) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // For example, max 7 gives 8 and null gives 1; longValue drops any fraction, so a max
            // of 7.5 also gives 8.
            purpbItem.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
