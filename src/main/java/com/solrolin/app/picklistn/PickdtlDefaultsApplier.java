/*
 * Fills default values into a new Pickdtl. Unit of measure and quantities come from the Pickline
 * value context that initialize finds, and the line number is the current maximum plus one.
 * initialize must run before applyDefaults, and cleanup drops the context again. When the
 * MASBATCHDEFQTY setting is "Y", the uom quantity is the DEFQTY default and the stock quantity is
 * derived from it. Otherwise all three quantities are copied from the Pickline.
 */
package com.solrolin.app.picklistn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pickdtl;
import com.bririren.pst.entity.Pickline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PickdtlDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Pickdtl pickdtl = (Pickdtl) applicant;

        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        // The overpick flag starts as 'N' on every new detail.
        pickdtl.setOverpickFlg(characterN);

        if (picklineValueContext != null) {

            // The uom values are searched across all passed contexts, not only the Pickline
            // context, but they are set only when a Pickline context exists.
            String uom = (String) ValueContextUtility.findValue(valueContexts, uomFieldName);
            String uomId = (String) ValueContextUtility.findValue(valueContexts, uomIdFieldName);

            pickdtl.setUom(uom);
            pickdtl.setUomId(uomId);

        }

        String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");

        if ("Y".equals(defqtySetting)) {
            // defqty is null here if DEFQTY could not be parsed at construction.
            pickdtl.setUomQty(defqty);
            
            if (picklineValueContext != null) {
                uomRatio = (BigDecimal) picklineValueContext.getContextValue(uomRatioFieldName);
                pickdtl.setUomRatio(uomRatio);

                String stkId = (String) picklineValueContext.getContextValue(PROPERTY_STK_ID);
                // The stock quantity is computed from the default uom quantity, the Pickline's
                // ratio and its stock id, so it follows the default quantity rather than the
                // line's own quantity.
                stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(defqty, uomRatio, stkId);
                pickdtl.setStkQty(stkQty);
            }


        } else {

            if (picklineValueContext != null) {
                // Without the batch setting, the detail starts with the Pickline's own quantities
                // and ratio, copied unchanged.
                pickdtl.setUomQty((BigDecimal) picklineValueContext.getContextValue(uomQtyFieldName));
                pickdtl.setUomRatio((BigDecimal) picklineValueContext.getContextValue(uomRatioFieldName));
                pickdtl.setStkQty((BigDecimal) picklineValueContext.getContextValue(stkQtyFieldName));
            }
        }
        
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A line number is assigned only when the importer's load type is absent or is a value
        // other than 0, 1 or 2.
        if (loadType == null || !(Integer.valueOf(0).equals(loadType) || Integer.valueOf(1).equals(loadType) || Integer.valueOf(2).equals(loadType))) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            pickdtl.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));

        }
        
        
    }

    /**
     * Reads DEFQTY and returns 1 when it is unset or empty. Otherwise it returns the parsed value,
     * for example "2.5" becomes 2.5. Any failure, such as "abc", is swallowed and gives null.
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
        }

        return null;
    }

    public void initialize(ValueContext[] valueContexts) {
        // The Pickline context is looked up by the Pickline class name. It stays null if there is
        // none, and then the uom and quantity copying is skipped.
        picklineValueContext = ValueContextUtility.findValueContext(valueContexts, Pickline.class.getName());
    }

    public void cleanup() {
        picklineValueContext = null;
    }

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    private final Character characterN = new Character('N');
    private String PROPERTY_STK_ID = "stkId";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Read once in the constructor, so later changes to DEFQTY are not seen by this instance.
     */
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup. It is the shared state that applyDefaults depends
     * on.
     */
    private ValueContext picklineValueContext;

    /** Creates a new instance of PickdtlDefaultsApplier */
    public PickdtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Field initializers run before this body, so bigDecimalONE is already set when getDefQty
        // may return it.
        this.defqty = getDefQty();
    }
}
