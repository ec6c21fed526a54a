/*
 * Fills in defaults for a new Grref row: its lineNo becomes one more than the current value of the
 * maximum-line-number calculator supplied at construction. Rows coming from an import are left
 * untouched.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Grref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GrrefDefaultsApplier implements DefaultsApplier {
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Grref grref = (Grref) applicant;

        //if imported, all defaults are ignored
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Load type 0, 1 or 2 under the importer context marks an import and skips all defaults; a
        // null or other value lets the defaults apply.
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            return ;
        }
        //lineNo
        Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        grref.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    /**
     * Supplies the current highest line number; it is read afresh on every applyDefaults call.
     */
    private final Calculator maxLineNoCalculator;
    @SuppressWarnings("unused")
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GrrefDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
