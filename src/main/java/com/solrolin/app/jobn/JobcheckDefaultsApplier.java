/*
 * Fills a new Jobcheck with chkType 'A'. Unless the record comes from a clipboard import, it also
 * gets the next line number, taken from the maximum that the shared Calculator reports.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Jobcheck;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class JobcheckDefaultsApplier implements DefaultsApplier {
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void applyDefaults(Object bean, ValueContext[] valueContext) {
        Jobcheck template = (Jobcheck) bean;
        template.setChkType(new Character('A'));
        // The importer flag is looked up in the value contexts; == compares references, and
        // Integer.valueOf returns cached instances for small values, so an autoboxed 0, 1 or 2
        // matches.
        Object loadType = ValueContextUtility.findValueIn(valueContext, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // imported records keep their own line numbers
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            return;
        }
        Object subTempLineNo = maxLineNoCalculator.getCurrentValue();
        // The line number is the current maximum plus one, truncated to a whole number: null gives
        // 1, 3 gives 4 and 2.5 gives 3.
        template.setLineNo((subTempLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) subTempLineNo).longValue())).add(bigDecimalONE));
    }
    
    public void cleanup() {
    }
    
    public JobcheckDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    private final Calculator maxLineNoCalculator;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
