/*
 * Gives a newly created Csrcommrline its starting values when the framework asks for defaults.
 * initialize and cleanup are empty, so each call is independent and nothing is carried from one
 * line to the next.
 */
package com.solrolin.app.csrcommrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcommrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrcommrlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Only a Csrcommrline is accepted; another type throws ClassCastException here, before any
        // setter runs.
        Csrcommrline csrcommrline = (Csrcommrline) applicant;
        csrcommrline.setLineType(Character.valueOf('S'));
        csrcommrline.setListPrice(bigDecimalZERO);
        csrcommrline.setDiscNum(bigDecimalZERO);
        csrcommrline.setNetPrice(bigDecimalZERO);
        csrcommrline.setMinPrice(bigDecimalZERO);
        csrcommrline.setCostPrice(bigDecimalZERO);
        csrcommrline.setTrnCostPrice(bigDecimalZERO);
        csrcommrline.setUomQty(bigDecimalONE);
        csrcommrline.setUomRatio(bigDecimalONE);
        csrcommrline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcommrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One immutable BigDecimal can back several price fields; no line can change the shared value
     * through a setter on another.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
