/*
 * Sets the starting values of a new Csroutline: line type 'S', zero for list, net, minimum, cost
 * and transaction cost prices and discount, and one for unit quantity, unit ratio and stock
 * quantity. It has no per-session state, so initialize and cleanup do nothing. The same applier
 * instance can default any number of lines.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csroutline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsroutlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csroutline csroutline = (Csroutline) applicant;
        csroutline.setLineType(Character.valueOf('S'));
        csroutline.setListPrice(bigDecimalZERO);
        csroutline.setDiscNum(bigDecimalZERO);
        csroutline.setNetPrice(bigDecimalZERO);
        csroutline.setMinPrice(bigDecimalZERO);
        csroutline.setCostPrice(bigDecimalZERO);
        csroutline.setTrnCostPrice(bigDecimalZERO);
        csroutline.setUomQty(bigDecimalONE);
        csroutline.setUomRatio(bigDecimalONE);
        csroutline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsroutlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * BigDecimal values cannot change, so sharing these two instances across all lines keeps one
     * line's edits from reaching another.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
