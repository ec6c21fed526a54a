/*
 * Gives a newly created Csrcompline its starting values whenever the framework applies defaults.
 * initialize and cleanup are empty, so the applier holds no state and each line is handled on its
 * own.
 */
package com.solrolin.app.csrcompn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrcompline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrcomplineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Csrcompline, or the cast throws ClassCastException before any
        // field changes.
        Csrcompline csrcompline = (Csrcompline) applicant;
        csrcompline.setLineType(Character.valueOf('S'));
        csrcompline.setListPrice(bigDecimalZERO);
        csrcompline.setDiscNum(bigDecimalZERO);
        csrcompline.setNetPrice(bigDecimalZERO);
        csrcompline.setMinPrice(bigDecimalZERO);
        csrcompline.setCostPrice(bigDecimalZERO);
        csrcompline.setTrnCostPrice(bigDecimalZERO);
        csrcompline.setUomQty(bigDecimalONE);
        csrcompline.setUomRatio(bigDecimalONE);
        csrcompline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrcomplineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Because BigDecimal cannot change, the same instance is shared by all zero-valued price
     * fields without any risk of one line altering another.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
