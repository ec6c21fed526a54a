/*
 * Fills a new Gcontractopt row with option type 'I', zero time and zero price. Unless the row was
 * loaded by an import, it numbers the row one past the current maximum line number reported by the
 * Calculator passed to the constructor. initialize and cleanup do nothing.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Gcontractopt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GcontractoptDefaultsApplier implements DefaultsApplier {
    
    private final Character characterY = 'Y';
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    
    private final Calculator maxLineNoCalculator;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GcontractoptDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Gcontractopt master = (Gcontractopt) applicant;
        
        master.setOptType(new Character('I'));
        master.setOptTime(BigDecimal.ZERO);
        master.setPrice(BigDecimal.ZERO);
        
        final Object loadingMode = ValueContextUtility.findValueIn(
            contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Importer loading modes 0, 1 and 2 keep the line number that came with the imported row.
        // Any other value, or none, gets a generated number.
        if (loadingMode != null && (Integer.valueOf(0) == loadingMode || Integer.valueOf(1) == loadingMode || Integer.valueOf(2) == loadingMode)) {
            // when loading from import sources
        } else {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is truncated to a whole number before adding one. A maximum of 4 or 4.5
            // gives 5, and a null maximum (no rows yet) gives 1.
            master.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }
    
    public void cleanup() {
        
    }
    
    
}
