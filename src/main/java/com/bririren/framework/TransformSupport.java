/*
 * Contract for a column whose values come from another field of the same row. A caller initializes
 * it with the value contexts, converts each bound value to its shown value with transform and back
 * with reverseTransform, and calls cleanup at the end. The row bean is passed with the value, so a
 * result may depend on other fields of the row.
 */
package com.bririren.framework;

import java.util.Map;

/**
 * Turns the value of a bound field into the value of a transformed field (a name looked up from
 * another table, the text of a system constant, ...). When both names are the same the field is
 * shown through a fixed mapping (peekMapping) and edited with a combo box.
 */
public interface TransformSupport {

    public String getBoundFieldName();

    public String getTransformedFieldName();

    public void initialize(ValueContext[] valueContexts);

    public Object transform(Object boundValue, Object bean, ValueContext[] valueContexts);

    public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts);

    /**
     * The whole mapping from bound values to transformed values, or null when there is no fixed
     * mapping.
     */
    public Map<String, String> peekMapping(ValueContext[] valueContexts);

    public void cleanup();
}
