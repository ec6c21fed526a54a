/*
 * Gives a newly created Csrcommline its starting values when the framework asks for defaults.
 * initialize and cleanup do nothing, so each call stands alone and the applier keeps no state
 * between documents.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcommline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrcommlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Csrcommline; any other object fails here with a
        // ClassCastException before any field is set.
        Csrcommline csrcommline = (Csrcommline) applicant;
        csrcommline.setLineType(Character.valueOf('S'));
        csrcommline.setListPrice(bigDecimalZERO);
        csrcommline.setDiscNum(bigDecimalZERO);
        csrcommline.setNetPrice(bigDecimalZERO);
        csrcommline.setMinPrice(bigDecimalZERO);
        csrcommline.setCostPrice(bigDecimalZERO);
        csrcommline.setTrnCostPrice(bigDecimalZERO);
        csrcommline.setUomQty(bigDecimalONE);
        csrcommline.setUomRatio(bigDecimalONE);
        csrcommline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcommlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so one shared instance can be set on every price field without a
     * later change on one line reaching another.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
