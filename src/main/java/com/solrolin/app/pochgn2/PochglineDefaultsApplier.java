/*
 * Called with a freshly created Pochgline and the block's value contexts. It sets fixed starting
 * values and asks the shared helpers for the default discount and the store. It then numbers the
 * line from maxLineNoCalculator unless the value contexts mark the row as imported. The
 * constructor supplies the calculator and the application home variable, which are kept for the
 * applier's lifetime; initialize and cleanup do nothing.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Pochgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Pochgline as a new purchase order line starts: a stock line ('S') of one unit at a
 * 1:1 unit ratio, zero prices and weight (unit Kg), the default discount, the home location's
 * default store, and a line number one past the current maximum of the block (rows brought in by
 * the importer keep their own number). pochgFlg 'N': the line is not yet changed.
 */
public class PochglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Gives the block's current highest line number, or null when there is none.
     */
    private final Calculator maxLineNoCalculator;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final String uomKG = "Kg";

    public PochglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Pochgline pochgline = (Pochgline) applicant;
        pochgline.setLineType(characterS);
        pochgline.setUomQty(BigDecimal.ONE);
        pochgline.setUomRatio(BigDecimal.ONE);
        pochgline.setStkQty(BigDecimal.ONE);
        pochgline.setUnitWeight(BigDecimal.ZERO);
        pochgline.setUnitWeightUom(uomKG);
        pochgline.setVolumn(BigDecimal.ZERO);
        pochgline.setListPrice(BigDecimal.ZERO);
        pochgline.setNetPrice(BigDecimal.ZERO);
        pochgline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        pochgline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store is chosen by the home location held in applicationHomeVariable, not by
        // anything already on the line.
        pochgline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        pochgline.setGrQty(BigDecimal.ZERO);
        pochgline.setSinvQty(BigDecimal.ZERO);
        pochgline.setPochgFlg(characterN);
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The row counts as imported only when the importer's loadFromSystemClipboard value is an
        // Integer from 0 to 2; a missing value, another number or a non-Integer lets this method
        // number the row.
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            // A current value that is not a Number fails the cast below, and nothing here catches
            // it, so the caller gets the exception.
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? BigDecimal.ZERO : new BigDecimal(((Number) currentValue).longValue());
            // For a current maximum of 12, or of 12.9, the new line gets 13.
            pochgline.setLineNo(maxLineNo.add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
