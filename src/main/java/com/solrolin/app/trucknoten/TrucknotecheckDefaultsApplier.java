/*
 * Sets defaults on a new Trucknotecheck: chkType becomes 'A', and lineNo becomes the current value
 * of maxLineNoCalculator plus one. Unlike the driver applier, nothing here is caught. A bean of
 * another type or a non-numeric calculator value throws to the caller.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Trucknotecheck;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class TrucknotecheckDefaultsApplier implements DefaultsApplier{
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public TrucknotecheckDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object bean, ValueContext[] valueContextArray) {
        final Trucknotecheck trucknotecheck = (Trucknotecheck) bean;
        trucknotecheck.setChkType(characterA);
        Object maxLineNoValue = this.maxLineNoCalculator.getCurrentValue();
        // A null current value is treated as zero, so the first check line gets 1. A current value
        // of 3 gives 4, and any fraction is dropped by longValue before adding.
        trucknotecheck.setLineNo((maxLineNoValue == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoValue).longValue())).add(bigDecimalONE));      
    }

    public void initialize(ValueContext[] valueContextArray) {
    }

    public void cleanup() {
    }
    
}
