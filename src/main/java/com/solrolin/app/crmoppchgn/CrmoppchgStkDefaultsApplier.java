/*
 * Prepares a new CrmoppchgStk line with line type 'S', unit quantity, ratio and stock quantity of
 * 1, and the default store of the home location. It then decides whether to number the line: it
 * takes the current highest lineNo from the injected calculator and adds one, unless the line
 * arrives through an import whose mode matches 0, 1 or 2. initialize and cleanup keep no state.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.CrmoppchgStk;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class CrmoppchgStkDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character     lineTypeStock               = new Character('S');
    private final BigDecimal    bigDecimalZero              = BigDecimal.ZERO;
    private final BigDecimal    bigDecimalOne               = BigDecimal.ONE;
    /**
     * Supplies the highest lineNo among the existing lines. Its current value may be null or any
     * Number.
     */
    private final Calculator    maxLineNoCalculator;

    /**
     * Creates a new instance of CrmoppchgStkDefaultsApplier
     */
    public CrmoppchgStkDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CrmoppchgStk crmoppchgStk = (CrmoppchgStk) applicant;
        Character lineType  = lineTypeStock;
        BigDecimal uomQty   = bigDecimalOne;
        BigDecimal uomRatio = bigDecimalOne;
        BigDecimal stkQty   = bigDecimalOne;
        // The store is looked up for every new line, so a change to the location's default store
        // applies to the lines made after it.
        String storeId      = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        crmoppchgStk.setLineType(lineType);
        crmoppchgStk.setUomQty(uomQty);
        crmoppchgStk.setUomRatio(uomRatio);
        crmoppchgStk.setStkQty(stkQty);
        crmoppchgStk.setStoreId(storeId);
        
        Object importMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Compared by reference: Integer.valueOf caches 0 to 2, so this matches boxed values 0, 1
        // and 2. With such an import mode lineNo is left as is; otherwise the next number is
        // assigned.
        if (!(importMode == null || Integer.valueOf(0) != importMode && Integer.valueOf(1) != importMode && Integer.valueOf(2) != importMode)) {
            return;
        } else {
            Object currentMaxLineNo = maxLineNoCalculator.getCurrentValue();
            // No lines yet gives 0; the fraction of the current maximum is dropped, for example
            // 4.0 gives 4 and the new line is 5.
            BigDecimal maxLineNo = currentMaxLineNo == null ? bigDecimalZero : new BigDecimal(((Number) currentMaxLineNo).longValue());
            // For example, three existing lines numbered 1 to 3 give a maximum of 3, and the new
            // line gets 4.
            crmoppchgStk.setLineNo(maxLineNo.add(bigDecimalOne));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    
}
