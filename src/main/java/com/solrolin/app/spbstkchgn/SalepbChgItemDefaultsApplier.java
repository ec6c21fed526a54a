/*
 * Fills a new item line of a price book change with fixed starting values and the system default
 * discount. It then numbers the line one past the current maximum, using the calculator the item
 * block maintains, unless the line comes from a load type of 0, 1 or 2. With no context value the
 * lookup's default of false is used, so the line is numbered.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SalepbChgItem;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * A new change line: a stock line (STK_FLG S) of quantity range 1 to 999999999, ratio 1, zero
 * prices and costs, the default discount, and the next line number (lines pasted from the
 * clipboard keep theirs).
 */
public class SalepbChgItemDefaultsApplier implements DefaultsApplier {

    private static final Character CHARACTER_S = Character.valueOf('S');
    private static final BigDecimal QTY2 = new BigDecimal("999999999");
    private final Calculator maxLineNoCalculator;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SalepbChgItem salepbChgItem = (SalepbChgItem) applicant;
        salepbChgItem.setStkFlg(CHARACTER_S);
        salepbChgItem.setQty1(BigDecimal.ONE);
        salepbChgItem.setQty2(QTY2);
        salepbChgItem.setRatio(BigDecimal.ONE);
        salepbChgItem.setListPrice(BigDecimal.ZERO);
        salepbChgItem.setNetPrice(BigDecimal.ZERO);
        salepbChgItem.setMinPrice(BigDecimal.ZERO);
        salepbChgItem.setCostPrice(BigDecimal.ZERO);
        salepbChgItem.setTrnCostPrice(BigDecimal.ZERO);
        salepbChgItem.setVipPointCoef(BigDecimal.ONE);
        salepbChgItem.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        salepbChgItem.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        salepbChgItem.setFreightCharge(BigDecimal.ZERO);
        salepbChgItem.setLandedCost(BigDecimal.ZERO);
        salepbChgItem.setMarkup(BigDecimal.ZERO);
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Any load type other than the integers 0, 1 or 2, including the default false, gets a new
        // line number.
        if (!(Integer.valueOf(0).equals(loadType) || Integer.valueOf(1).equals(loadType) || Integer.valueOf(2).equals(loadType))) {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            salepbChgItem.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The calculator must be the one added to the same block, or new line numbers will not follow
     * that block's lines.
     */
    public SalepbChgItemDefaultsApplier(Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
