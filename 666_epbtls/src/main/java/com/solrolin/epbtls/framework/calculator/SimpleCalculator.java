package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.Calculator;
import com.bririren.framework.ValueContext;

import java.beans.PropertyDescriptor;
import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base calculator that folds beans into a single Number. It keeps mutable state per instance and
 * is not synchronized, so one instance must serve one calculation at a time.
 */
@SuppressWarnings("serial")
public class SimpleCalculator implements Calculator {
    private static final Log LOG = LogFactory.getLog(SimpleCalculator.class);
    
    private static final String SEPARATOR = "&";
    
    protected final String boundFieldName;
    
    protected final int type;
    
    protected final String suggestedDisplayName;
    
    /**
     * This is cached on first use. The involved field names must therefore not change after
     * construction.
     */
    private String calculatorName = null;
    
    private int count = 0;
    
    private Number value;
    
    /**
     * The type check runs once, on the first bean ever seen. It is not reset by initialize or
     * cleanup, so the result sticks for the life of the instance.
     */
    private boolean propertyTypesChecked = false;
    
    private boolean applicable = true;
    
    /**
     * Creator.
     * @param boundFieldName the field name to be accumulated.
     * @param calculationType 0 for accumulation, 1 for maximum, 2 for minimum, 3 for count.
     */
    public SimpleCalculator(String boundFieldName, int calculationType) {
        this(boundFieldName, calculationType, null);
    }
    
    /**
     * Creator.
     * @param boundFieldName the field name to be accumulated.
     * @param calculationType 0 for accumulation, 1 for maximum, 2 for minimum, 3 for count.
     * @param suggestedDisplayName suggested display name.
     */
    public SimpleCalculator(String boundFieldName, int calculationType, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.type = calculationType;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    /**
     * Return the name of the calculator. 
     * Such name identifies the calculated property. 
     * That is, two calculations on identical properties are treated as one. 
     * @return name of the calculator. Such name should be identical for identical calculation.
     */
    public final String getCalculatorName() {
        String s;
        if (this.calculatorName == null) {
            // Two calculators with the same involved fields get the same name and are treated as
            // one calculation, even if their types differ.
            this.calculatorName = s = buildCalculatorName();
        } else {
            s = this.calculatorName;
        }
        return s;
    }

    /**
     * Return the name of the field bound to this object. There can be different calculation on the same bounding.
     * @return name of the property to be bound.
     */
    public final String getBoundFieldName() {
        return this.boundFieldName;
    }

    /**
     * Return the name of this calculator for display purpose.
     * @return name of this calculator.
     */
    public final String getDisplayName() {
        return this.suggestedDisplayName == null ? getCalculatorName() : this.suggestedDisplayName;
    }

    /**
     * Called when the calculation starts.
     * @param valueContexts value contexts.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.count = 0;
        this.value = null;
    }

    /**
     * {@inheritDoc }
     * 
     */
    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            // count includes every delta bean, including skipped and null-valued ones. For type 3,
            // a delta of 3 beans followed by one of 2 gives 5.
            count += deltaBeans.length;
            if (3 == this.type) {
                // For counting, beans are never inspected, so applicability is not checked.
                this.value = this.count;
                return;
            }
            for (Object bean: deltaBeans) {
                if (!propertyTypesChecked) {
                    applicable = checkPropertyTypes(bean);
                    propertyTypesChecked = true;
                }
                if (!applicable) {
                    // If the bean class lacks the involved properties, value stays null for every
                    // later delta as well.
                    return;
                }
                Number calculatedValue = calculateLine(bean);
                if (calculatedValue == null) {
                    // Lines that produce null are ignored. They never reset or zero the running
                    // min or max.
                    continue;
                }
                if (0 == this.type) {
                    // The first value is kept in its own Number type. Later results are Doubles.
                    // For example, Integer 3 then 4 gives 7.0.
                    this.value = this.value == null ? calculatedValue : (this.value.doubleValue() + calculatedValue.doubleValue());
                } else if (2 == this.type) {
                    this.value = this.value == null ? calculatedValue : Math.min(this.value.doubleValue(), calculatedValue.doubleValue());
                } else if (1 == this.type){
                    this.value = this.value == null ? calculatedValue : Math.max(this.value.doubleValue(), calculatedValue.doubleValue());
                } 
            }
        } catch (Exception ex) {
            // An exception here leaves value as whatever had been accumulated so far. Partial sums
            // are not rolled back.
            LOG.error("error calculating delta", ex);
        }
    }

    /**
     * Called when the calculation completes.
     */
    public void cleanup() {
        this.count = 0;
        this.value = null;
    }

    /**
     * Return the current value that this calculator works on.
     * @return value of the calculator.
     */
    public final Object getCurrentValue() {
        return this.value;
    }

    /**
     * Calculate the current line delta value. By default, it just returns property of {@link #boundFieldName}.
     * @param bean a line of the object. Never null.
     * @return  a number for the current method calculation.
     *      Should be null for invalid value for calculation such as minimum and maximum.
     */
    protected Number calculateLine(Object bean) {
        try {
            // A non-Number property fails the cast, which is logged, and the line is skipped.
            // checkPropertyTypes normally prevents this.
            return (Number) PropertyUtils.getProperty(bean, boundFieldName);
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    /**
     * Return the involved features of the calculation for name auto-generation.
     * By default, only the {@link #boundFieldName} itself is included in the calculation.
     * @return involved field names. Sorted prior to calculating the generated name to avoid order effect.
     */
    protected String[] getInvolvedFiledNames() {
        // The returned array is sorted in place and then nulled by buildCalculatorName, so
        // overrides must return a fresh array on each call.
        return new String[]{boundFieldName};
    }

    /**
     * Return number features involved of the calculation.
     * They are used to test in runtime if all the properties are numbers. If not, the calculator will be inactive.
     * By default, only the {@link #boundFieldName} itself is included in the calculation.
     * @return involved field names should be numeric. Never null.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{boundFieldName};
    }
    
    /**
     * Check property types before calculation.
     * @param bean dummy bean.
     * @return indicator for whether the number property types match or not.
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
            String[] involvedNumberFieldNames = getInvolvedNumberFiledNames();
            for (String involvedFieldName : involvedNumberFieldNames) {
                PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, involvedFieldName);
                // Primitive properties such as double fail this check, because a primitive class
                // is not assignable to Number. Only wrapper types make the calculator applicable.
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
        String[] involvedFieldNames = getInvolvedFiledNames();
        // Sorting makes the name independent of declaration order. For example, {lineType, qty}
        // and {qty, lineType} both give "lineType&qty".
        java.util.Arrays.sort(involvedFieldNames);
        StringBuilder stringBuilder = new StringBuilder();
        for (String fieldName : involvedFieldNames) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SEPARATOR);
            }
            stringBuilder.append(fieldName);
        }
        java.util.Arrays.fill(involvedFieldNames, null);
        return stringBuilder.toString();
    }

}
