/*
 * Gives a new GorderAttr1Assortment row a line number one above the current maximum, which comes
 * from the Calculator passed in. The row is left as supplied when its importer context flag
 * loadFromSystemClipboard is 0, 1 or 2.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.GorderAttr1Assortment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GorderAttr1AssortmentDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;

    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GorderAttr1AssortmentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] parents) {
        GorderAttr1Assortment gorderAttr1 = (GorderAttr1Assortment) applicant;
        
        Object loadFromSystemClipboard = ValueContextUtility.findValueIn(parents, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only the boxed Integer objects for 0, 1 and 2 skip the numbering; a missing flag or any
        // other value falls through to the else branch.
        if(loadFromSystemClipboard != null && (Integer.valueOf(0) == loadFromSystemClipboard || Integer.valueOf(1) == loadFromSystemClipboard || Integer.valueOf(2) == loadFromSystemClipboard)) {
            //do nothing, bypass
        } else {
            Object maxLineNoObj = maxLineNoCalculator.getCurrentValue();
            gorderAttr1.setLineNo((maxLineNoObj == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoObj).longValue())).add(bigDecimalONE));
            
        }

    }

    @Override
    public void initialize(ValueContext[] parents) {}

    @Override
    public void cleanup() {}
}
