/*
 * Fills a newly created Trucknotechg with starting values: zero net price, list price and sinvQty,
 * a quantity of one, discount defaults from EpbCommonSysUtility, and a line number derived from
 * the injected max-line-number Calculator. initialize and cleanup are empty, so each applyDefaults
 * call depends only on the two constructor-supplied collaborators.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Trucknotechg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class TrucknotechgDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public TrucknotechgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other type, and nothing here catches it, so
        // it reaches the caller before any field is set.
        Trucknotechg newInstance = (Trucknotechg) applicant;
        newInstance.setNetPrice(bigDecimalZERO);
        newInstance.setListPrice(bigDecimalZERO);
        newInstance.setQty(bigDecimalONE);
        newInstance.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        newInstance.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        newInstance.setSinvQty(bigDecimalZERO);
        // next line number is one above the current maximum (or 1 when there are no lines yet)
        Object maxLineNoCalculatorCurrentValue = maxLineNoCalculator.getCurrentValue();
        // longValue truncates any fraction before one is added: a maximum of 7 gives 8, 7.9 also
        // gives 8, and null gives 0 + 1 = 1.
        newInstance.setLineNo((maxLineNoCalculatorCurrentValue == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoCalculatorCurrentValue).longValue())).add(bigDecimalONE));
    }

    @Override
    public void cleanup() {
    }

}
