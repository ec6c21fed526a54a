/*
 * Computes a balance as a fixed number minus the current value of an embedded calculator.
 * Lifecycle and delta calls (initialize, cleanup, calculateDelta, calculateDifference) are
 * forwarded to the embedded calculator, which does all the accumulating. This class only subtracts
 * at read time. All fields are final and set once in the constructor.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.Calculator;
import com.bririren.framework.Formatting;
import com.bririren.framework.ValueContext;

import java.text.NumberFormat;

public final class BalanceCalculator implements Calculator {

    

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // A null embedded calculator is tolerated here and in every forwarding method.
        // getCurrentValue then returns null.
        if (embeddedCalculator != null) {
            embeddedCalculator.initialize(valueContexts);
        }
    }

    @Override
    public void cleanup() {
        if (embeddedCalculator != null) {
            embeddedCalculator.cleanup();
        }
    }

    @Override
    public String getCalculatorName() {
        return calculatorName;
    }

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getDisplayName() {
        return suggestedDisplayName;
    }

    /**
     * Returns true unconditionally, and final stops subclasses from hiding the balance.
     */
    public final boolean getVisible() {
        return true;
    }

    

    @Override
    public final Object getCurrentValue() {
        // Null is returned if either operand is missing, so callers must handle a null balance.
        if (fixedValue != null && embeddedCalculator != null) {
            Object embeddedCalculatorCurrentValue = embeddedCalculator.getCurrentValue();
            if (!(embeddedCalculatorCurrentValue instanceof Number)) {
                //this calculator can only work with embedded calculator returns number
                return null;
            }
            // The result is a Double. For example, fixedValue 1000 and an embedded value of 350
            // give 650.0, while an embedded value of 1200 gives -200.0.
            return fixedValue.doubleValue() - ((Number) embeddedCalculatorCurrentValue).doubleValue();
        } else {
            return null;
        }
    }

    

    @Override
    public void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        if (embeddedCalculator != null) {
            embeddedCalculator.calculateDelta(deltaBeans, valueContexts);
        }
    }

    @Override
    public void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
        if (embeddedCalculator!= null) {
            embeddedCalculator.calculateDifference(oldBean, newBean, valueContexts);
        }
    }

    
    public NumberFormat getNumberFormat() {
        // A format registered for the bound field wins. Otherwise the shared decimal format is
        // used.
        NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(boundFieldName);
        return (numberFormat == null)
                ? Formatting.getDecimalFormatInstance()
                : numberFormat;
    }

    

    /**
     * Any argument may be null. A null fixedValue or embeddedCalculator makes getCurrentValue
     * return null.
     */
    public BalanceCalculator(Number fixedValue, String calculatorName, String boundFieldName, String suggestedDisplayName, Calculator embeddedCalculator) {
        this.fixedValue = fixedValue;
        this.calculatorName = calculatorName;
        this.boundFieldName = boundFieldName;
        this.suggestedDisplayName = suggestedDisplayName;
        this.embeddedCalculator = embeddedCalculator;
        
    }

    public Number getFixedValue() {
        return fixedValue;
    }
    
    
    private final Number fixedValue;
    private final String calculatorName;
    private final String boundFieldName;
    private final String suggestedDisplayName;
    
    private final Calculator embeddedCalculator;
}
