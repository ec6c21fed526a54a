/*
 * Fills a new FgrlineBatch row from the Fgrline it belongs to. initialize finds the Fgrline value
 * context, and applyDefaults copies the UOM fields from it. Depending on MASBATCHDEFQTY, it either
 * sets a batch quantity of one and derives the stock quantity, or copies the line's own
 * quantities. It then numbers the row after the current maximum line number. initialize must run
 * before applyDefaults, or every copy from the line is skipped; cleanup drops the context again.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.FgrlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * DefaultsApplier for FgrlineBatch table.
 */
public class FgrlineBatchDefaultsApplier implements DefaultsApplier {

    /**
     * Set only by initialize and null when no Fgrline context is among the given contexts, so
     * every read of it below is guarded.
     */
    private ValueContext fgrlineValueContext;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_UOM_ID = "uomId";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_STK_ID = "stkId";
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Gives the largest lineNo currently in the block, or null when there is none, and is used to
     * number new rows.
     */
    private final Calculator maxLineNoCalculator;

    /**
     * Creates new DefaultsApplier.
     */
    public FgrlineBatchDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(
            final Object applicant, final ValueContext[] valueContexts) {
        FgrlineBatch fgrlineBatch = (FgrlineBatch) applicant;

        // UOM and UOM id are copied in both branches below; without a line context they stay
        // unset.
        if (fgrlineValueContext != null) {
            fgrlineBatch.setUom(
                    (String) fgrlineValueContext.getContextValue(PROPERTY_UOM));
            fgrlineBatch.setUomId(
                    (String) fgrlineValueContext.getContextValue(PROPERTY_UOM_ID));
        }

        String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
        if ("Y".equals(defqtySetting)) {
            // default the batch quantity to 1 and derive the stock quantity from the line's ratio
            fgrlineBatch.setUomQty(bigDecimalONE);
            if (fgrlineValueContext != null) {
                // With no line context the quantity is still one, but uomRatio and stkQty are left
                // unset.
                BigDecimal uomRatio = (BigDecimal) fgrlineValueContext.getContextValue(PROPERTY_UOM_RATIO);
                fgrlineBatch.setUomRatio(uomRatio);
                String stkId = (String) fgrlineValueContext.getContextValue(PROPERTY_STK_ID);
                // The stock quantity comes from the shared maths Calculator, applied to a quantity
                // of one, the line's ratio and its stock id.
                BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, uomRatio, stkId);
                fgrlineBatch.setStkQty(stkQty);
            }

        } else { // otherwise copy UomQty, UomRatio & StkQty from the current line
            if (fgrlineValueContext != null) {
                fgrlineBatch.setUomQty((BigDecimal) fgrlineValueContext.getContextValue(PROPERTY_UOM_QTY));
                fgrlineBatch.setUomRatio((BigDecimal) fgrlineValueContext.getContextValue(PROPERTY_UOM_RATIO));
                fgrlineBatch.setStkQty((BigDecimal) fgrlineValueContext.getContextValue(PROPERTY_STK_QTY));
            }
        }

        // Reads the importer's loadFromSystemClipboard value, with false passed as the last
        // argument to findValueIn.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The != tests compare object identity with the boxed values 0, 1 and 2. When the load
        // type is one of them, lineNo is left untouched; otherwise, including when the value is
        // missing, the row gets the next number.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // A maximum of 7 gives lineNo 8, and no rows (null) gives 1; longValue drops any
            // fraction, so 7.5 also gives 8.
            fgrlineBatch.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }

    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // get current Fgrline value context
        this.fgrlineValueContext =
                ValueContextUtility.findValueContext(valueContexts, Fgrline.class.getName());
    }

    @Override
    public void cleanup() {
        // Drops the line context so that a later applyDefaults without a new initialize skips the
        // copies.
        fgrlineValueContext = null;

    }
}
