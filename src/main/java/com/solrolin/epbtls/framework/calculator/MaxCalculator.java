/*
 * Tracks the largest value of one numeric bean property across a set of beans. It keeps every
 * non-null contributing value in a list, so that when a bean changes or goes away its old value
 * can be taken out and the maximum worked out again. Beans arrive through calculateDelta
 * (additions only) or calculateDifference (replace, insert or remove). The first bean seen
 * decides, once per instance, whether the properties exist and are numeric; if not, every later
 * call does nothing. The calculator name is built lazily from the sorted involved field names and
 * then cached.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.Calculator;
import com.bririren.framework.Formatting;
import com.bririren.framework.ValueContext;

import java.beans.PropertyDescriptor;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaxCalculator implements Calculator {

    private static final Log LOG = LogFactory.getLog(MaxCalculator.class);
    /**
     * Joins the sorted field names in the calculator name, for example "a&b".
     */
    private static final String SEPARATOR = "&";
    protected final String boundFieldName;
    protected final int type;
    protected final String suggestedDisplayName;
    private String calculatorName = null;
    /**
     * The first-call type check and its result; initialize and cleanup do not reset these two
     * flags.
     */
    private boolean propertyTypesChecked = false;
    private boolean applicable = true;

    public MaxCalculator(String boundFieldName) {
        this(boundFieldName, null);
    }

    public MaxCalculator(String boundFieldName, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.type = 1;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        value = null;
        values.clear();
    }

    @Override
    public void cleanup() {
        value = null;
        values.clear();
    }

    /**
     * Builds the name on the first call only; later calls return the cached string.
     */
    @Override
    public final String getCalculatorName() {
        String s;
        if (calculatorName == null) {
            calculatorName = s = buildCalculatorName();
        } else {
            s = calculatorName;
        }
        return s;
    }

    public final String getBoundFieldName() {
        return boundFieldName;
    }

    public final String getDisplayName() {
        return suggestedDisplayName;
    }

    public final boolean getVisible() {
        return false;
    }

    /**
     * Protected so a subclass can derive a different per-bean number. A non-Number property value
     * makes the cast fail, and the catch block returns null.
     */
    protected Number calculateLine(Object bean) {
        try {
            return (Number) PropertyUtils.getProperty(bean, getBoundFieldName());
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            for (Object bean : deltaBeans) {
                if (!propertyTypesChecked) {
                    applicable = checkPropertyTypes(bean);
                    propertyTypesChecked = true;
                }
                if (!applicable) {
                    return;
                }
                Number calculatedValue = calculateLine(bean);
                if (calculatedValue != null) {
                    values.add(calculatedValue);
                    // The first value is stored as it is; each later maximum is boxed as a Double.
                    value = value == null ? calculatedValue : Double.valueOf(Math.max(value.doubleValue(), calculatedValue.doubleValue()));
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }
    }

    @Override
    public final void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
        try {
            if (!propertyTypesChecked) {
                if (oldBean != null) {
                    applicable = checkPropertyTypes(oldBean);
                } else if (newBean != null) {
                    applicable = checkPropertyTypes(newBean);
                } else {
                    applicable = false;
                }
                propertyTypesChecked = true;
            }
            if (!applicable) {
                return;
            }
            Number oldBeanValue = oldBean == null ? Double.valueOf(0d) : calculateLine(oldBean);
            Number newBeanValue = newBean == null ? Double.valueOf(0d) : calculateLine(newBean);
            if (newBean != null && newBeanValue != null) {
                values.add(newBeanValue);
            }
            if (oldBean != null && oldBeanValue != null) {
                // Removes only the first entry that is numerically equal to the old value, so
                // duplicates still count. Example: [4, 9, 9] with an old value of 9 becomes [4,
                // 9], and the maximum stays 9. The break ends the loop right after the removal,
                // before the iterator moves on. If no entry matches, nothing is removed.
                for (Number number : values) {
                    if (number.doubleValue() == oldBeanValue.doubleValue()) {
                        values.remove(number);
                        break;
                    }
                }
            }
            // Rescans the whole list because a removed entry may have been the maximum. Example:
            // [4, 9] with 9 removed leaves 4.0. An empty list leaves null.
            value = null;
            for (Number number : values) {
                value = value == null ? number.doubleValue() : Math.max(value.doubleValue(), number.doubleValue());
            }

        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }

    }

    @Override
    public final Object getCurrentValue() {
        // Null until at least one non-null value has been recorded.
        return value;
    }

    /**
     * Uses the format registered under the bound field name, or the default decimal format if
     * there is none.
     */
    public NumberFormat getNumberFormat() {
        NumberFormat nf = Formatting.getRegisteredNumberFormat(getBoundFieldName());
        if (nf == null) {
            nf = (NumberFormat) Formatting.getDecimalFormatInstance();
        }
        return nf;
    }

    protected String[] getInvolvedFiledNames() {
        return new String[]{getBoundFieldName()};
    }

    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{getBoundFieldName()};
    }

    /**
     * Returns false if any involved property has no descriptor on the bean. It also returns false
     * if a numeric property's declared type is not a Number subclass, so primitive getters such as
     * int fail.
     */
    private boolean checkPropertyTypes(Object bean) {
        try {
            final String[] involvedFieldNames = getInvolvedFiledNames();
            for (String involvedFieldName : involvedFieldNames) {
                PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(bean, involvedFieldName);
                if (pd == null) {
                    return false;
                }
            }

            final String[] involvedNumberFieldNames = getInvolvedNumberFiledNames();
            for (String involvedFieldName : involvedNumberFieldNames) {
                PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(bean, involvedFieldName);
                if (pd == null || !Number.class.isAssignableFrom(pd.getPropertyType())) {
                    return false;
                }
            }
            return true;
        } catch (Exception exception) {
            LOG.error("error getting number property", exception);
            return false;
        }
    }

    private String buildCalculatorName() {
        final String[] involvedFieldNames = getInvolvedFiledNames();
        // Sorting makes the name independent of the order in which the fields are listed; it is
        // safe here because each call returns a new array.
        Arrays.sort(involvedFieldNames);
        StringBuilder sb = new StringBuilder();
        for (String fieldName : involvedFieldNames) {
            if (sb.length() != 0) {
                sb.append(MaxCalculator.SEPARATOR);
            }
            sb.append(fieldName);
        }
        Arrays.fill(involvedFieldNames, null);
        return sb.toString();
    }

    private Number value;
    /**
     * Every non-null value now contributing to the maximum, duplicates included.
     */
    private final List<Number> values = new ArrayList<Number>();

    /**
     * Returns the live internal list, not a copy; changing it directly does not update the current
     * value.
     */
    public final List<Number> getValues() {
        return values;
    }

    /**
     * Copies the given numbers in and recomputes the maximum; a null or empty argument clears both
     * the list and the value.
     */
    public final void setValues(List<Number> values) {
        this.values.clear();
        value = null;
        if (values != null && !values.isEmpty()) {
            this.values.addAll(values);
            for (Number number : this.values) {
                value = value == null ? number.doubleValue() : Math.max(value.doubleValue(), number.doubleValue());
            }
        }
    }
}
