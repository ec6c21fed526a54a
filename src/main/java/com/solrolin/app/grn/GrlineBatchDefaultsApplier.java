/*
 * Fills in defaults for a new goods-receipt batch row. Unit and unit ID come from the parent
 * `Grline` value context, which `initialize` finds and `cleanup` drops, so `initialize` must run
 * before `applyDefaults`. The quantities are either forced to 1 by the "MASBATCHDEFQTY" setting or
 * copied from the parent line. Unless the row comes from a clipboard import, its line number is
 * the current maximum plus one.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GrlineBatchDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final GrlineBatch grlineBatch = (GrlineBatch) applicant;

        // The context is null when `initialize` found no `Grline` context; the unit fields are
        // then left unset.
        if (grlineValueContext != null) {
            grlineBatch.setUom((String) grlineValueContext.getContextValue(PROPERTY_UOM));
            grlineBatch.setUomId((String) grlineValueContext.getContextValue(PROPERTY_UOM_ID));
        }
        
        String masBatchDefQty = BusinessUtility.getSetting("MASBATCHDEFQTY");
        
        // With the setting "Y", UOM quantity, ratio and stock quantity are all 1 whatever the
        // parent line holds. Otherwise they are copied from the parent, if there is one.
        if ("Y".equals(masBatchDefQty)){
            grlineBatch.setUomQty(bigDecimalONE);
            grlineBatch.setUomRatio(bigDecimalONE);
            grlineBatch.setStkQty(bigDecimalONE);
        } else if (grlineValueContext != null){
            grlineBatch.setUomQty((BigDecimal) grlineValueContext.getContextValue(PROPERTY_UOM_QTY));
            grlineBatch.setUomRatio((BigDecimal) grlineValueContext.getContextValue(PROPERTY_UOM_RATIO));
            grlineBatch.setStkQty((BigDecimal) grlineValueContext.getContextValue(PROPERTY_STK_QTY));
        }

        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Load types 0, 1 and 2 leave the line number alone, so imported rows keep the value they
        // carry.
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
        } else {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            grlineBatch.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(final ValueContext[] valueContexts) {
        // The context is looked up by the `Grline` class name and kept for later `applyDefaults`
        // calls.
        this.grlineValueContext = ValueContextUtility.findValueContext(valueContexts, Grline.class.getName());
    }

    public void cleanup() {
        // Drops the parent context so it is not reused for rows applied after this session.
        grlineValueContext = null;
    }

    //Constants
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";
    /**
     * Shared constants for quantity defaults and for the line-number arithmetic.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    //Calculators
    private final Calculator maxLineNoCalculator;

    //Value Contexts
    private ValueContext grlineValueContext;

    /**
     * The calculator passed in is the one whose current value is treated as the highest existing
     * line number.
     */
    public GrlineBatchDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator calculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = calculator;
    }
}
