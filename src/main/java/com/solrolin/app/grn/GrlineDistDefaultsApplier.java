/*
 * Fills default values into a new distribution line object when the framework creates one. It sets
 * the home location's default store and zero stock and distribution quantities. Unless the values
 * context marks a load of type 0, 1 or 2, it also numbers the line one past the current maximum
 * that the injected calculator reports.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.GrlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * <p> Title: GrlineDistDefaultsApplier </p>
 * <p> Description: Grline_Dist Defaults Applier</p>
 */
public class GrlineDistDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies the home location id used to look up the default store.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        GrlineDist grlineDist = (GrlineDist) applicant;

        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        grlineDist.setStoreId(storeId);
        grlineDist.setStkQty(bigDecimalZERO);
        grlineDist.setDistQty(bigDecimalZERO);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Line numbering is skipped only when the importer context reports one of the values 0, 1
        // or 2; a missing value, or any other value, still gets a line number.
        if (loadType == null || !(Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            //set line no
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            BigDecimal lastLineNo = maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue());
            grlineDist.setLineNo(lastLineNo.add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Reports the highest line number among the existing lines, or null when there is none.
     */
    private final Calculator maxLineNoCalculator;

    /**
     * Constructs GrlineDistDefaultsApplier.
     */
    public GrlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
