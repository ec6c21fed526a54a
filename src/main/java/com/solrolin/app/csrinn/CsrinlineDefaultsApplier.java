/*
 * Gives a newly created Csrinline its starting values whenever defaults are applied. Nothing
 * happens in initialize or cleanup, so the applier carries no state from one line to the next.
 */
package com.solrolin.app.csrinn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrinline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrinlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // A non-Csrinline applicant fails this cast with ClassCastException before any setter
        // runs.
        Csrinline csrinline = (Csrinline) applicant;
        csrinline.setLineType(Character.valueOf('S'));
        csrinline.setListPrice(bigDecimalZERO);
        csrinline.setDiscNum(bigDecimalZERO);
        csrinline.setNetPrice(bigDecimalZERO);
        csrinline.setMinPrice(bigDecimalZERO);
        csrinline.setCostPrice(bigDecimalZERO);
        csrinline.setTrnCostPrice(bigDecimalZERO);
        csrinline.setUomQty(bigDecimalONE);
        csrinline.setUomRatio(bigDecimalONE);
        csrinline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrinlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * An immutable BigDecimal can be set on all these fields at once; no setter on one line can
     * alter what another line holds.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
