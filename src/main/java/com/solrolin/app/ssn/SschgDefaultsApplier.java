/*
 * Gives a newly created Sschg row its starting values: the home organisation, quantity one, zero
 * currency and home amounts, tax flag 'N', and a line number one above the value the injected
 * calculator currently holds. initialize and cleanup do no work, so each applyDefaults call stands
 * alone.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sschg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Sschg row: orgId, qty, currAmt, homeAmt, taxFlg, the next line number.
 */
public class SschgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * This calculator is queried once per new row, and its current value must be a Number or null
     * because applyDefaults casts it.
     */
    private final Calculator maxLineNoCalculator;

    public SschgDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Sschg sschg = (Sschg) applicant;
        sschg.setOrgId(applicationHomeVariable.getHomeOrgId());
        sschg.setQty(BigDecimal.ONE);
        sschg.setCurrAmt(BigDecimal.ZERO);
        sschg.setHomeAmt(BigDecimal.ZERO);
        sschg.setTaxFlg(Character.valueOf('N'));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // Example: a maximum of 7.9 gives longValue 7 and so lineNo 8, while a null maximum gives
        // 0 + 1 = 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        sschg.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
