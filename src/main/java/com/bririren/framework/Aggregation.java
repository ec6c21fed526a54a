/*
 * A package-private holder: the three names are fixed at construction while the value can change.
 * The value is typed Object, so a result of any type fits, and it stays null until setValue is
 * first called.
 */
package com.bririren.framework;

/**
 * One shown aggregation: the calculator it comes from, its bound field, its display name and the
 * current value.
 */
class Aggregation {

    private final String calculatorName;
    private final String boundFieldName;
    private final String displayName;
    private Object value;

    Aggregation(String calculatorName, String boundFieldName, String displayName) {
        this.calculatorName = calculatorName;
        this.boundFieldName = boundFieldName;
        this.displayName = displayName;
    }

    public String getCalculatorName() {
        return calculatorName;
    }

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
