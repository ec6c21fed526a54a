/*
 * Tracks the maximum of one numeric bean property across a set of rows, keeping every contributing
 * value in a list so the maximum can be rebuilt when a row changes or disappears. initialize and
 * cleanup clear that state, calculateDelta adds rows, calculateDifference swaps an old row's value
 * for a new one, and getCurrentValue returns the largest value, or null when nothing has
 * contributed. The first bean seen decides once whether the involved properties exist and are
 * numeric; if they are not, every later update call does nothing.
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
        this.value = null;
        this.values.clear();
    }

    @Override
    public void cleanup() {
        this.value = null;
        this.values.clear();
    }

    @Override
    public final String getCalculatorName() {
        final String name;
        // The name is built on the first call and cached; because it comes from
        // getInvolvedFiledNames, a subclass that overrides that method gets a name built from its
        // own fields.
        if (calculatorName == null) {
            name = buildCalculatorName();
            this.calculatorName = name;
        } else {
            name = this.calculatorName;
        }
        return name;
    }

    public final String getBoundFieldName() {
        return this.boundFieldName;
    }

    public final String getDisplayName() {
        return this.suggestedDisplayName;
    }

    public final boolean getVisible() {
        return false;
    }

    @Override
    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            for (Object bean : deltaBeans) {

                // The type check runs once, on the first bean of the first call, and its outcome
                // applies to every later bean.
                if (!propertyTypesChecked) {
                    applicable = checkPropertyTypes(bean);
                    propertyTypesChecked = true;
                }
                if (!applicable) {
                    // This return ends the whole batch, not just this bean, and because applicable
                    // is never set back, an inapplicable calculator ignores all later rows.
                    return;
                }

                final Number calculatedValue = calculateLine(bean);
                if (calculatedValue != null) {
                    this.values.add(calculatedValue);
                    // Running maximum: values 3, 9 and 5 make value go 3, 9, 9. Each value is also
                    // kept in the list so calculateDifference can rebuild the maximum without a
                    // removed value.
                    this.value = (this.value == null ? calculatedValue : Math.max(this.value.doubleValue(), calculatedValue.doubleValue()));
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
                // With both beans null nothing can be checked, so the calculator marks itself
                // inapplicable for good.
                applicable = oldBean != null ? checkPropertyTypes(oldBean) : newBean != null ? checkPropertyTypes(newBean) : false;
                propertyTypesChecked = true;
            }
            if (!applicable) {
                return;
            }

            // A null bean gets the placeholder 0.0, but the null-bean checks below keep that
            // placeholder out of the list.
            final Number oldBeanValue = oldBean == null ? 0.0 : calculateLine(oldBean);
            final Number newBeanValue = newBean == null ? 0.0 : calculateLine(newBean);
            if (newBean != null && newBeanValue != null) {
                this.values.add(newBeanValue);
            }
            if (oldBean != null && oldBeanValue != null) {
                // Only the first entry numerically equal to the old value is removed, so
                // duplicates of a shared maximum survive: list 4, 7, 7 with old value 7 leaves 4,
                // 7 and the maximum stays 7. The break stops iteration right after the list is
                // modified.
                for (Number number : values) {
                    if (number.doubleValue() == oldBeanValue.doubleValue()) {
                        this.values.remove(number);
                        break;
                    }
                }
            }
            // The maximum is recomputed from scratch because removing the old value may have
            // removed the current maximum; an empty list leaves value null.
            this.value = null;
            for (Number number : values) {
                this.value = this.value == null ? number.doubleValue() : Math.max(this.value.doubleValue(), number.doubleValue());
            }
        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }
    }

    @Override
    public final Object getCurrentValue() {
        return this.value;
    }

    /**
     * Uses the number format registered for the bound field name, falling back to the shared
     * decimal format when none is registered.
     */
    public NumberFormat getNumberFormat() {
        final NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(boundFieldName);
        return (numberFormat == null) ? (NumberFormat) Formatting.getDecimalFormatInstance() : numberFormat;
    }

    public final List<Number> getValues() {
        // Returns the internal list itself, not a copy.
        return values;
    }

    /**
     * Replaces the list contents with the given values and recomputes the maximum; null or empty
     * input leaves no values and a null result.
     */
    public final void setValues(List<Number> values) {
        this.values.clear();
        this.value = null;
        if (values != null && !values.isEmpty()) {
            this.values.addAll(values);
            for (Number number : this.values) {
                this.value = this.value == null ? number.doubleValue() : Math.max(this.value.doubleValue(), number.doubleValue());
            }
        }
    }

    /**
     * The default line value is the bound property itself; a null property yields null, and
     * calculateDelta then skips the row.
     */
    protected Number calculateLine(Object bean) {
        try {
            return (Number) PropertyUtils.getProperty(bean, boundFieldName);
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    protected String[] getInvolvedFiledNames() {
        return new String[]{boundFieldName};
    }

    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{boundFieldName};
    }

    /**
     * First requires every involved property to exist on the bean, then requires each numeric one
     * to have a declared type assignable to Number. A primitive type such as double fails
     * isAssignableFrom, so only object Number types pass.
     */
    private boolean checkPropertyTypes(Object bean) {
        try {
            String[] involvedFieldNames = getInvolvedFiledNames();
            for (String involvedFieldName : involvedFieldNames) {
                PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, involvedFieldName);
                if (propertyDescriptor == null) {
                    return false;
                }
            }
            involvedFieldNames = getInvolvedNumberFiledNames();
            for (String involvedFieldName : involvedFieldNames) {
                PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, involvedFieldName);
                if (propertyDescriptor == null || !Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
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
        // Sorting makes the name independent of the order the field names are listed in, so {b, a}
        // becomes "a&b".
        Arrays.sort(involvedFieldNames);
        final StringBuilder stringBuilder = new StringBuilder();
        for (String fieldName : involvedFieldNames) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SEPARATOR);
            }
            stringBuilder.append(fieldName);
        }
        Arrays.fill(involvedFieldNames, null);
        return stringBuilder.toString();
    }

    private static final Log LOG = LogFactory.getLog(MaxCalculator.class);
    private static final String SEPARATOR = "&";

    protected final String boundFieldName;
    protected final int type;
    protected final String suggestedDisplayName;

    private String calculatorName = null;
    private boolean propertyTypesChecked = false;
    /**
     * This value only matters once propertyTypesChecked is true; after it turns false, nothing
     * here sets it back, not even initialize or cleanup.
     */
    private boolean applicable = true;
    private Number value;
    private final List<Number> values = new ArrayList<Number>();
}
