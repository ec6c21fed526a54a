/*
 * Fills a new Raline with starting values: change type and status 'A' and amount zero. It also
 * sets a line number one above the current maximum, except for the importer loads listed below.
 * The maximum comes from the calculator given to the constructor; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.ran;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Raline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class RalineDefaultsApplier implements DefaultsApplier{
    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagActive = 'A';
    private final BigDecimal zero = BigDecimal.ZERO, one = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;
    
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        
        
        
        
        
        
        

        final Raline raline = (Raline) applicant;
        raline.setChgType(flagActive);
        raline.setStatusFlg(flagActive);
        raline.setAmount(zero);
        // Looks for the loadFromSystemClipboard value in the importer's context; null means it was
        // not found there.
        Object loadFromSystemClipboard = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        
        
        
        
        // A missing value, or one other than 0, 1 or 2, gets a new line number. For 0, 1 and 2 the
        // row keeps whatever line number it already carries.
        if(loadFromSystemClipboard == null || (Integer.valueOf(0) != loadFromSystemClipboard && Integer.valueOf(1) != loadFromSystemClipboard && Integer.valueOf(2) != loadFromSystemClipboard)){    
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            raline.setLineNo((maxLineNo == null ? zero : new BigDecimal(((Number) maxLineNo).longValue())).add(one));
        }
        
    }

    public void cleanup() {
    }

    public void initialize(ValueContext[] arg0) {
        
    }    
    
    
    public RalineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
