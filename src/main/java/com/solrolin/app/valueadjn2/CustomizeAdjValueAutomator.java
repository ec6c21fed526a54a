/*
 * Recomputes a bean's new total value and new unit cost when its adjustment value changes. It
 * reads the adjustment, stock value and stock quantity by property name through PropertyUtils and
 * writes results back the same way. A nonzero adjustment gives new value = stock value +
 * adjustment and unit cost = that sum / stock quantity, truncated to six decimals. A zero or
 * missing adjustment only resets the new value to the stock value. Each target is written only if
 * the bean exposes it, and any exception is logged and swallowed, so the bean may be left partly
 * updated.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeAdjValueAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAdjValueAutomator.class);
    private final String ADJ_VALUE = "adjValue";
    private final String NEW_VALUE = "newValue";    
    private final String NEW_UNIT_COST = "newUnitCost";
    /**
     * The quantity property name is fixed: neither constructor can change it, unlike the other
     * four names.
     */
    private final String stkQtyFieldName = "stkQty";
    private final String STK_VALUE = "stkValue";    
    
    private final String adjValueFieldName;
    private final String newValueFieldName;
    private final String newUnitCostFieldName;
    private final String stkValueFieldName;

    public CustomizeAdjValueAutomator() {
        adjValueFieldName = ADJ_VALUE;
        newValueFieldName = NEW_VALUE;
        newUnitCostFieldName = NEW_UNIT_COST;
        stkValueFieldName = STK_VALUE;
    }

    /**
     * Binds the automator to beans whose adjustment, new value, unit cost and stock value
     * properties use other names; the quantity is still read from "stkQty".
     */
    public CustomizeAdjValueAutomator(String adjValueFieldName, String newValueFieldName, String newUnitCostFieldName, String stkValueFieldName) {
        this.adjValueFieldName = adjValueFieldName;
        this.newValueFieldName = newValueFieldName;        
        this.newUnitCostFieldName = newUnitCostFieldName;
        this.stkValueFieldName = stkValueFieldName;        
    }

    public String getSourceFieldName() {
        return this.adjValueFieldName;
    }

    /**
     * These are the properties action may write; both are recomputed from the source property
     * returned above.
     */
    public String[] getTargetFieldNames() {
        return new String[]{this.newValueFieldName, this.newUnitCostFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map props = PropertyUtils.describe(bean);
            // Each getter runs twice, once for the null test and once for the value; a null
            // adjustment or stock value is treated as zero.
            BigDecimal adjValue = (BigDecimal) PropertyUtils.getProperty(bean, this.adjValueFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, this.adjValueFieldName);
            BigDecimal stkValue = (BigDecimal) PropertyUtils.getProperty(bean, this.stkValueFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, this.stkValueFieldName);
            // A zero adjustment leaves the unit cost untouched and only copies the stock value
            // into the new value.
            if (adjValue!=null && adjValue.compareTo(BigDecimal.ZERO) != 0) {
                // The quantity has no null check; a null quantity throws NullPointerException at
                // the comparison below, which is caught and logged.
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                BigDecimal newUnitCost = BigDecimal.ZERO;
                
                // A zero quantity would make divide throw ArithmeticException, so the unit cost is
                // forced to zero instead.
                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                    newUnitCost = BigDecimal.ZERO;
                } else {
                    // ROUND_DOWN truncates toward zero. Example: stkValue 100, adjValue 20, stkQty
                    // 7 gives 120/7 = 17.142857 (not ...143); with stkQty 3 it gives 40.000000.
                    newUnitCost = stkValue.add(adjValue).divide(stkQty, 6, BigDecimal.ROUND_DOWN);
                }
                
                // describe lists the bean's readable properties, so a target the bean lacks is
                // skipped rather than raising an exception.
                if (props.containsKey(this.newUnitCostFieldName)) {
                    PropertyUtils.setProperty(bean, this.newUnitCostFieldName, newUnitCost);
                }
                if (props.containsKey(this.newValueFieldName)) {
                    PropertyUtils.setProperty(bean, this.newValueFieldName, stkValue.add(adjValue));
                }
            } else {
                if (props.containsKey(this.newValueFieldName)) {
                    PropertyUtils.setProperty(bean, this.newValueFieldName, stkValue);
                }
            }
        } catch (Exception ex) {
            // Failures are not rethrown; the caller gets no signal that the targets were not
            // updated.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
