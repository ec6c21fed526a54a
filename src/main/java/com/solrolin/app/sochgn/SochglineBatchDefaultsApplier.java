/*
 * Fills default values on a new SochglineBatch row from the Sochgline value context. initialize
 * must run first to find that context, applyDefaults reads the unit and quantity fields from it,
 * and cleanup drops it. The MASBATCHDEFQTY setting chooses between a quantity of one with a
 * computed stock quantity and copying the parent's quantities. A line number is set from the
 * calculator unless the importer's clipboard flag says otherwise.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sochgline;
import com.bririren.pst.entity.SochglineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SochglineBatchDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";
    private String PROPERTY_STK_ID = "stkId";
    /**
     * Set by initialize and cleared by cleanup. It is null when no Sochgline context was found;
     * then applyDefaults sets none of the unit or quantity fields, except uomQty under "Y".
     */
    private ValueContext SochglineValueContext;

    public SochglineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;

    }

    public void applyDefaults(Object applicant, ValueContext[] aValueContext) {
        SochglineBatch bean = (SochglineBatch) applicant;
        if (SochglineValueContext != null) {
            // The unit values are copied as they are, and may be null.
            bean.setUom((String) SochglineValueContext.getContextValue(PROPERTY_UOM));//may be null
            bean.setUomId((String) SochglineValueContext.getContextValue(PROPERTY_UOM_ID));//may be null
        }
        String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
        // With "Y", uomQty becomes 1 and stkQty is derived from 1, the parent's uomRatio and its
        // stkId by the epbtls Calculator. Any other value, including null, copies uomQty, uomRatio
        // and stkQty from the parent unchanged.
        if ("Y".equals(defqtySetting)) {
            bean.setUomQty(bigDecimalONE);
            if (SochglineValueContext != null) {
                BigDecimal uomRatio = (BigDecimal) SochglineValueContext.getContextValue(PROPERTY_UOM_RATIO);
                bean.setUomRatio(uomRatio);
                String stkId = (String) SochglineValueContext.getContextValue(PROPERTY_STK_ID);
                BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, uomRatio, stkId);
                bean.setStkQty(stkQty);
            }
        } else {

            if (SochglineValueContext != null) {
                bean.setUomQty((BigDecimal) SochglineValueContext.getContextValue(PROPERTY_UOM_QTY));
                bean.setUomRatio((BigDecimal) SochglineValueContext.getContextValue(PROPERTY_UOM_RATIO));
                bean.setStkQty((BigDecimal) SochglineValueContext.getContextValue(PROPERTY_STK_QTY));
            }
        }
        Object value = ValueContextUtility.findValueIn(
                aValueContext,
                "loadFromSystemClipboard",
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        // If the importer context's loadFromSystemClipboard value is 0, 1 or 2, lineNo is left
        // unset. A missing value or any other Integer gives the next line number.
        if (value != null && (0 == ((Integer) value).intValue() || 1 == ((Integer) value).intValue() || 2 == ((Integer) value).intValue())) {
            // do nothing
        } else {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The calculator's current value is truncated to a long before one is added. For
            // example, 3 gives 4, 3.7 also gives 4, and null gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            bean.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] avc) {
        // Finds the context registered under the Sochgline class name; the result may be null.
        SochglineValueContext = ValueContextUtility.findValueContext(avc,
                Sochgline.class.getName());
    }

    public void cleanup() {
        SochglineValueContext = null;
    }
}
