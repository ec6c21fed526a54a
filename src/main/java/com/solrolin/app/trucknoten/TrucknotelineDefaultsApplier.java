/*
 * Fills a newly created Trucknoteline with starting values: zero total, charge and collect amounts
 * and sinvQty, status 'A', delivery mode "DELIVERY", and a line number one past the current
 * maximum reported by the injected Calculator. Unlike TrucknotechgDefaultsApplier, any failure
 * during defaulting is caught and logged rather than thrown, so the caller always gets control
 * back. initialize and cleanup are empty, so each call stands alone.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Trucknoteline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrucknotelineDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private static final Log LOG = LogFactory.getLog(TrucknotelineDefaultsApplier.class);

    public TrucknotelineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Catching Throwable means a wrong applicant type or a failing Calculator leaves the
        // object with only the setters that already ran, and only the log shows it.
        try {

            Trucknoteline newInstance = (Trucknoteline) applicant;
            newInstance.setTotalAmt(bigDecimalZERO);
            newInstance.setChargeAmt(bigDecimalZERO);
            newInstance.setCollectAmt(bigDecimalZERO);
            newInstance.setSinvQty(bigDecimalZERO);
            newInstance.setStatusFlg(characterA);
            newInstance.setDeliveryMod("DELIVERY");
            // next line number is one above the current maximum (or 1 when there are no lines yet)
            Object maxLineNoCalculatorCurrentValue = maxLineNoCalculator.getCurrentValue();
            // Same truncating rule as TrucknotechgDefaultsApplier: a maximum of 3 yields 4, and
            // null yields 1; a non-Number value throws ClassCastException, which the catch below
            // logs.
            newInstance.setLineNo((maxLineNoCalculatorCurrentValue == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoCalculatorCurrentValue).longValue())).add(bigDecimalONE));

        } catch (Throwable t) {
            LOG.error("error appling defaults", t);
        }
    }

    @Override
    public void cleanup() {
    }

}
