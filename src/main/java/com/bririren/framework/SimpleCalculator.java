package com.bririren.framework;

import java.beans.PropertyDescriptor;
import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SimpleCalculator is a simple way to calculate one numeric value over a bound field. The calculation type is one of add (0), max (1), min (2) or count (3).<br>
 * In this implementation, calculation of a single line is delegated to calculateLine method which may be overriden.<br>
 * Only when all fields returned by getInvolvedNumberFiledNames are of class Number will the add, max and min calculation take place.
 */
public class SimpleCalculator implements PaginatedCalculator {
    private static final Log LOG = LogFactory.getLog(SimpleCalculator.class);

    private static final String SEPARATOR = "&";

    private boolean propertyTypesChecked = false;

    private boolean applicable = true;

    protected final String boundFieldName;

    protected final int type;

    private String calculatorName = null;

    protected final String suggestedDisplayName;

    private Number value;

    private int count = 0;

    private Object precalculatedValue;

    /**
     * @param boundFieldName boundFieldName.
     * @param calculationType calculationType.
     */
    public SimpleCalculator(String boundFieldName, int calculationType) {
        this(boundFieldName, calculationType, null);
    }

    /**
     * @param boundFieldName boundFieldName.
     * @param calculationType calculationType.
     * @param suggestedDisplayName suggestedDisplayName.
     */
    public SimpleCalculator(String boundFieldName, int calculationType, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.type = calculationType;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    /**
     * For a calculator over several fields (calculateLine overridden) that is known by a name of
     * its own, while its value is formatted as the bound field.
     * @param calculatorName calculatorName; null to build it from the involved field names.
     * @param calculationType calculationType.
     * @param boundFieldName boundFieldName.
     * @param suggestedDisplayName suggestedDisplayName.
     */
    public SimpleCalculator(String calculatorName, int calculationType, String boundFieldName, String suggestedDisplayName) {
        this(boundFieldName, calculationType, suggestedDisplayName);
        this.calculatorName = calculatorName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        count = 0;
        value = null;
        precalculatedValue = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cleanup() {
        count = 0;
        value = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCalculatorName() {
        // Built once and cached, so overriding getInvolvedFiledNames has to give the same names
        // every time.
        if (calculatorName == null) {
            calculatorName = buildCalculatorName();
        }
        return calculatorName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getBoundFieldName() {
        return boundFieldName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getDisplayName() {
        return suggestedDisplayName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        try {
            // Count covers every delta bean, even ones whose field is null, so with type 3 the
            // value is just the running row count (e.g. 3 beans then 2 more gives 5) and no
            // property check is done.
            count += deltaBeans.length;
            if (3 == type) {
                value = count;
                return;
            }
            for (Object bean : deltaBeans) {
                // The property types are checked once, on the first bean seen, and the result is
                // kept for the life of this calculator; initialize and cleanup do not reset it.
                if (!propertyTypesChecked) {
                    applicable = checkPropertyTypes(bean);
                    propertyTypesChecked = true;
                }
                // Once found not applicable, every later call returns at once and the value stays
                // null.
                if (!applicable) {
                    return;
                }
                Number calculatedValue = calculateLine(bean);
                if (calculatedValue != null) {
                    if (0 == type) {
                        // The first non-null line keeps its own Number type; from the second line
                        // on the result becomes a Double, e.g. Integer 2 then 3 gives Double 5.0.
                        value = value == null ? calculatedValue : value.doubleValue() + calculatedValue.doubleValue();
                    } else if (2 == type) {
                        value = value == null ? calculatedValue : Math.min(value.doubleValue(), calculatedValue.doubleValue());
                    } else if (1 == type) {
                        value = value == null ? calculatedValue : Math.max(value.doubleValue(), calculatedValue.doubleValue());
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
        try {
            if (oldBean == null && newBean != null) {
                count++;
            } else if (oldBean != null && newBean == null) {
                count--;
            }
            if (3 == type) {
                value = count;
                return;
            }
            if (!propertyTypesChecked) {
                // an insert brings no old bean and a delete no new one: the types are checked on the
                // bean there is (and decided only when there is one)
                Object checkedBean = oldBean != null ? oldBean : newBean;
                if (checkedBean == null) {
                    return;
                }
                applicable = checkPropertyTypes(checkedBean);
                propertyTypesChecked = true;
            }
            if (!applicable) {
                return;
            }
            // A null bean counts as 0, so an insert has a null old bean and a delete a null new
            // bean; a null field value also counts as 0.
            Number oldBeanValue = (oldBean == null ? 0.00 : calculateLine(oldBean));
            double oldBeanValueInDouble = oldBeanValue == null ? 0.00 : oldBeanValue.doubleValue();
            Number newBeanValue = (newBean == null ? 0.00 : calculateLine(newBean));
            double newBeanValueInDouble = newBeanValue == null ? 0.00 : newBeanValue.doubleValue();
            // A null value is treated as 0 before the difference is applied (by min and max as the
            // new line's value), so the result is always a Double after this call.
            value = (value == null ? (0 == type ? 0.00 : newBeanValueInDouble) : value);
            // The running value is adjusted by the line's change, e.g. value 10, old 4, new 7
            // gives 13.
            Number newValue = value.doubleValue() - oldBeanValueInDouble + newBeanValueInDouble;
            if (0 == type) {
                value = newValue;
            } else if (2 == type) {
                // For min and max this compares the old aggregate with the new line's value, e.g.
                // max 10 with old 10 and new 7 gives max(10, 7) = 10, so a shrinking extreme is
                // not lowered here.
                if (newBean != null && newBeanValue != null) {
                    value = Math.min(value.doubleValue(), newBeanValueInDouble);
                }
            } else if (1 == type) {
                if (newBean != null && newBeanValue != null) {
                    value = Math.max(value.doubleValue(), newBeanValueInDouble);
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating delta", ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object getCurrentValue() {
        return value;
    }

    /**
     * The value over all rows of a paginated block, as worked out by the paginated aggregation
     * loader.
     */
    @Override
    public Object getPrecalculatedValue() {
        return precalculatedValue;
    }

    @Override
    public void setPrecalculatedValue(Object precalculatedValue) {
        this.precalculatedValue = precalculatedValue;
    }

    /**
     * The cast fails for a non-Number field, and the failure is logged and gives null, which
     * callers skip or treat as 0.
     */
    protected Number calculateLine(Object bean) {
        try {
            Number fieldValue = (Number) PropertyUtils.getProperty(bean, boundFieldName);
            return fieldValue;
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
        }
        return null;
    }

    /**
     * All underlying field names which take part in the calculation of this calculator.
     * @return array of underlying field names.
     */
    protected String[] getInvolvedFiledNames() {
        return new String[] {boundFieldName};
    }

    /**
     * All underlying number field names which take part in the calculation of this specific caculator.<br>
     * For the count type, the return makes no difference.
     * @return array of underlying field names.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[] {boundFieldName};
    }

    /**
     * Every involved field must exist on the bean, and every number field must also be declared as
     * a Number subtype; primitive property types such as int fail this test.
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

    /**
     * Names are sorted so the same set of fields always gives the same name, e.g. "qty" and
     * "amount" give "amount&qty". Sorting works on the array that getInvolvedFiledNames returns.
     */
    private String buildCalculatorName() {
        String[] involvedFieldNames = getInvolvedFiledNames();
        Arrays.sort(involvedFieldNames);
        StringBuilder stringBuilder = new StringBuilder();
        for (String fieldName : involvedFieldNames) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SEPARATOR);
            }
            stringBuilder.append(fieldName);
        }
        Arrays.fill(involvedFieldNames, null);
        return stringBuilder.toString();
    }
}
