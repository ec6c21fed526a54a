/*
 * Gives a new Ojobref record its line number and nothing else: one more than the current value of
 * the max-line-number calculator. Numbering is skipped when the record comes through an importer
 * load typed 0, 1 or 2. The home variable passed in is stored but not read.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Ojobref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class OjobrefDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    
    public OjobrefDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    public void applyDefaults(Object newRecord, ValueContext[] contexts) {     

        final Ojobref line = (Ojobref) newRecord;
        
        // line numbers are assigned unless the record comes from an import load
        final Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Numbering runs when no load type is found, or when it is not one of the boxed values 0,
        // 1 or 2.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
           Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue(); 
           // The calculator value is truncated to a long and one is added: 4 gives 5, and null
           // gives 1.
           line.setLineNo(((maxLineNoObj == null) ? bigDecimalZERO : new BigDecimal(((Number)maxLineNoObj).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] arg0) {
    }

    public void cleanup() {
    }

}
