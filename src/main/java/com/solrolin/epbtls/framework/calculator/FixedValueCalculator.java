/*
 * Implements the Calculator contract with a constant value. However rows are added or changed,
 * getCurrentValue returns the value given to the constructor, and the lifecycle and update methods
 * do nothing. The caller supplies the name directly, and the number format is looked up for the
 * bound field, with the shared decimal format as a fallback.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.Calculator;
import com.bririren.framework.Formatting;
import com.bririren.framework.ValueContext;

import java.text.NumberFormat;

public final class FixedValueCalculator implements Calculator {

    public FixedValueCalculator(Number fixedValue, String calculatorName, String boundFieldName, String suggestedDisplayName) {
        this.fixedValue = fixedValue;
        this.calculatorName = calculatorName;
        this.boundFieldName = boundFieldName;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    /**
     * There is no state to reset, so initialize and cleanup are empty.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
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
     * Reports true, whereas MaxCalculator reports false.
     */
    public final boolean getVisible() {
        return true;
    }

    @Override
    public final Object getCurrentValue() {
        return fixedValue;
    }

    /**
     * Row changes are ignored, so the value never depends on the beans passed in.
     */
    @Override
    public void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
    }

    @Override
    public void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
    }

    public NumberFormat getNumberFormat() {
        final NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(boundFieldName);
        return (numberFormat == null) ? (NumberFormat) Formatting.getDecimalFormatInstance() : numberFormat;
    }

    private final Number fixedValue;
    private final String calculatorName;
    private final String boundFieldName;
    private final String suggestedDisplayName;
}
