/*
 * Contract for a running aggregate over one bound field: it is initialized with value contexts,
 * updated by adding records or by an old-to-new value change, read through getCurrentValue, then
 * cleaned up.
 */
package com.bririren.framework;

public interface Calculator {

    public static final int TYPE_SUM = 0;
    public static final int TYPE_MAX = 1;
    public static final int TYPE_MIN = 2;
    public static final int TYPE_COUNT = 3;
    public String getCalculatorName();

    public String getBoundFieldName();

    public String getDisplayName();

    public void initialize(ValueContext[] valueContexts);

    public void calculateDelta(final Object[] records, ValueContext[] valueContexts);

    public void calculateDifference(final Object oldValue,
            final Object newValue, ValueContext[] valueContexts);

    public void cleanup();

    public Object getCurrentValue();
}
