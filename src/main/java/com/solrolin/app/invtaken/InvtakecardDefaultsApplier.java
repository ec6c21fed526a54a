/*
 * Supplies defaults for a new Invtakecard. applyDefaults always sets uomRatio to one, whatever the
 * contexts hold, and initialize and cleanup do nothing. The constructor keeps the application home
 * variable and a calculator in final fields.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakecard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvtakecardDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;
    
    public InvtakecardDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxCardNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxCardNoCalculator;
    }

    /**
     * The object must be an Invtakecard, or the cast throws ClassCastException.
     */
    public void applyDefaults(Object o, ValueContext[] valueContexts) {
        Invtakecard current = (Invtakecard) o;
        current.setUomRatio(BigDecimal.ONE);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
