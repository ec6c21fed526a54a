/*
 * Fills defaults on a new RnslineBatch from its parent Rnsline line: initialize locates the
 * Rnsline value context, applyDefaults copies unit and quantity values from it and numbers the
 * line, and cleanup drops the context. The MASBATCHDEFQTY setting chooses between a quantity of
 * one with a computed stock quantity and a straight copy of the parent's quantities. When no
 * Rnsline context was found, the parent values are skipped, and only the fixed quantity and the
 * line number can be set.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.RnslineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class RnslineBatchDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        RnslineBatch rnslineBatch = (RnslineBatch) applicant;
        if (rnslineValueContext != null) {
            rnslineBatch.setUom((String) rnslineValueContext.getContextValue(uomFieldName));
            rnslineBatch.setUomId((String) rnslineValueContext.getContextValue(uomIdFieldName));
        }
        
        // The setting is looked up on each call, and only the exact value Y selects the fixed
        // quantity of one.
        final String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY"); 

        if("Y".equals(defqtySetting)) {
            rnslineBatch.setUomQty(bigDecimalONE);
            if (rnslineValueContext != null) {
                final BigDecimal uomRatio = (BigDecimal) rnslineValueContext.getContextValue(uomRatioFieldName);
                rnslineBatch.setUomRatio(uomRatio);
                String stkId = (String) rnslineValueContext.getContextValue(PROPERTY_STK_ID);
                // Stock quantity is derived from one unit of measure using the parent's ratio and
                // stock id, not copied from the parent.
                final BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, uomRatio, stkId);
                rnslineBatch.setStkQty(stkQty);
            }
        }else{
            if (rnslineValueContext != null) {
                rnslineBatch.setUomQty((BigDecimal) rnslineValueContext.getContextValue(uomQtyFieldName));
                rnslineBatch.setUomRatio((BigDecimal) rnslineValueContext.getContextValue(uomRatioFieldName));
                rnslineBatch.setStkQty((BigDecimal) rnslineValueContext.getContextValue(stkQtyFieldName));
            }
        }
        
        // line number is only assigned when the record is not loaded from the clipboard
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A missing import flag, or one that is not 0, 1 or 2, means the record was not loaded
        // from the clipboard.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The next number is the current maximum truncated to a whole number plus one: a
            // maximum of 3.7 gives 4, and no maximum gives 1.
            rnslineBatch.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue()))
                    .add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        // Cached for applyDefaults; it is null when no context is registered under the Rnsline
        // class name.
        rnslineValueContext = ValueContextUtility.findValueContext(valueContexts, Rnsline.class.getName());
    }

    public void cleanup() {
        // Releases the parent context so a later run cannot copy values from a stale line.
        rnslineValueContext = null;
    }

    /**
     * Creates new instance of RnslineBatchDefaultsApplier
     */
    public RnslineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    private ValueContext rnslineValueContext;
    private String PROPERTY_STK_ID = "stkId";
}
