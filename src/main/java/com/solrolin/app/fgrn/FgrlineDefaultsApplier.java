/*
 * Seeds each new Fgrline with fixed defaults: line type S and fgr type G. Both quantities are
 * taken from the DEFQTY setting, with UOM ratio one, cost distribution 100 and the default store
 * of the home location. Every cost field and the QC defect quantity are set to zero, and the next
 * line number is assigned unless the importer marks the load. DEFQTY is read once, in the
 * constructor, and that value is the only state kept between calls; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * DefaultsApplier for Fgrline table.
 */
public class FgrlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterG = new Character('G');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    /**
     * Fixed for the life of this applier; a change to DEFQTY takes effect only when a new applier
     * is built.
     */
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;

    /**
     * Creates new DefaultsApplier.
     */
    public FgrlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        defqty = getDefQty();
    }

    @Override
    public void applyDefaults(
            final Object applicant, final ValueContext[] valueContexts) {
        Fgrline fgrline = (Fgrline) applicant;

        Character lineType = characterS;
        Character fgrType = characterG;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal costDist = bigDecimalHUNDRED;

        // The store depends on the home location id, which applicationHomeVariable must already
        // hold when the first row is defaulted.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        fgrline.setLineType(lineType);
        fgrline.setFgrType(fgrType);
        // Stock and UOM quantity both take the DEFQTY value; with ratio one this keeps them
        // consistent. If the setting failed to parse, both are set to null.
        fgrline.setStkQty(defqty);
        fgrline.setUomQty(defqty);
        fgrline.setUomRatio(uomRatio);
        fgrline.setCostDist(costDist);
        fgrline.setStoreId(storeId);


        // Each cost bucket starts at zero rather than null, which keeps cost arithmetic on the
        // line free of nulls.
        fgrline.setPureOtherCost(bigDecimalZERO);
        fgrline.setPureOsCost(bigDecimalZERO);
        fgrline.setPureOptCost(bigDecimalZERO);
        fgrline.setPureVohCost(bigDecimalZERO);
        fgrline.setPureFohCost(bigDecimalZERO);
        fgrline.setPureLbCost(bigDecimalZERO);
        fgrline.setPureMatCost(bigDecimalZERO);
        fgrline.setStdOsCost(bigDecimalZERO);
        fgrline.setStdOptCost(bigDecimalZERO);
        fgrline.setStdVohCost(bigDecimalZERO);
        fgrline.setStdFohCost(bigDecimalZERO);
        fgrline.setStdLbCost(bigDecimalZERO);
        fgrline.setStdMatCost(bigDecimalZERO);
        fgrline.setOsCost(bigDecimalZERO);
        fgrline.setOptCost(bigDecimalZERO);
        fgrline.setVohCost(bigDecimalZERO);
        fgrline.setFohCost(bigDecimalZERO);
        fgrline.setLbCost(bigDecimalZERO);
        fgrline.setMatCost(bigDecimalZERO);
        fgrline.setStdCost(bigDecimalZERO);
        fgrline.setQcDefectQty(bigDecimalZERO);


        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Same rule as for batch rows: load types 0, 1 and 2 keep lineNo as it is, and any other
        // or missing value gets the next number.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // For example, a maximum of 4 gives 5, and an empty block (null) gives 1.
            fgrline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }

    }

    /**
     * Returns one when DEFQTY is missing or empty, and the parsed number otherwise, e.g. "2" gives
     * 2. An unparsable value such as "abc", or any other Throwable, gives null.
     */
    private BigDecimal getDefQty() {
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return bigDecimalONE;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
