/*
 * Fills in defaults for each new InvtakelineBatch. initialize locates the context for the
 * discrepancy record, applyDefaults copies uom and uomId from it when present, zeroes the
 * quantities and assigns the next line number, and cleanup drops the context reference. initialize
 * therefore has to run before applyDefaults, or the unit fields are left unset. The line number
 * comes from the injected calculator, which supplies the current maximum.
 */
package com.solrolin.app.invtaken;

import com.bririren.beans.InvtakelineDiscrepancy;
import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.InvtakelineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvtakelineBatchDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext invtakelineDiscrepancyValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";
    
    public InvtakelineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object o, ValueContext[] valueContexts) {
        InvtakelineBatch current = (InvtakelineBatch) o;
        // The context is null if initialize found none or was not called, and the unit fields are
        // then left as they were.
        if (invtakelineDiscrepancyValueContext != null) {
            current.setUom((String) invtakelineDiscrepancyValueContext.getContextValue(PROPERTY_UOM));
            current.setUomId((String) invtakelineDiscrepancyValueContext.getContextValue(PROPERTY_UOM_ID));
        }
        current.setUomRatio(bigDecimalONE);
        current.setUomQty(bigDecimalZERO);
        
        current.setStkQty(bigDecimalZERO);
        current.setActStkQty(bigDecimalZERO);
        current.setActUomQty(bigDecimalZERO);
        
        Object loadFromSystemClipboardContextValue = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Line numbering is skipped when the importer context holds the Integer values 0, 1 or 2
        // for loadFromSystemClipboard. It runs when the value is missing or is anything else.
        if (loadFromSystemClipboardContextValue == null || (Integer.valueOf(0) != loadFromSystemClipboardContextValue && Integer.valueOf(1) != loadFromSystemClipboardContextValue && Integer.valueOf(2) != loadFromSystemClipboardContextValue)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            current.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE)); //next line number after the current maximum
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        // The context is looked up by the discrepancy class's fully qualified name. The result may
        // be null, and applyDefaults checks for that.
        invtakelineDiscrepancyValueContext = ValueContextUtility.findValueContext(valueContexts, InvtakelineDiscrepancy.class.getName()); //for obtaining the values of existing record
    }

    public void cleanup() {
        invtakelineDiscrepancyValueContext = null; //release the reference and the correspondent resource
    }
}
