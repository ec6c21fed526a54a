/*
 * Works the calculation in reverse: when the new unit cost changes, it sets the new total value
 * and the matching adjustment. The new value is unit cost × stock quantity, truncated to six
 * decimals, or zero when the quantity is zero. The adjustment is that new value minus the stock
 * value. A null unit cost or stock value counts as zero, each target is written only if the bean
 * has it, and exceptions are logged, not rethrown.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeNewUnitCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeNewUnitCostAutomator.class);
    private final String newUnitCostFieldName = "newUnitCost";
    private final String adjValueFieldName = "adjValue";
    private final String newValueFieldName = "newValue";
    private final String stkQtyFieldName = "stkQty";
    private final String stkValueFieldName = "stkValue";

    public CustomizeNewUnitCostAutomator() {
    }

    public String getSourceFieldName() {
        return this.newUnitCostFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.adjValueFieldName, this.newValueFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map props = PropertyUtils.describe(bean);

            BigDecimal newUnitCost;
            // Null is read as zero, so a cleared unit cost yields a zero new value.
            if ((BigDecimal) PropertyUtils.getProperty(bean, this.newUnitCostFieldName) == null) {
                newUnitCost = BigDecimal.ZERO;
            } else {
                newUnitCost = (BigDecimal) PropertyUtils.getProperty(bean, this.newUnitCostFieldName);
            }
            
            BigDecimal stkValue;
            if ((BigDecimal) PropertyUtils.getProperty(bean, this.stkValueFieldName) == null) {
                stkValue = BigDecimal.ZERO;
            } else {
                stkValue = (BigDecimal) PropertyUtils.getProperty(bean, this.stkValueFieldName);
            }
            
            // The quantity has no null check; a null quantity throws NullPointerException below,
            // which is caught and logged.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
            BigDecimal newValue = BigDecimal.ZERO;

            // Zero quantity forces the new value to zero, so the adjustment becomes the negated
            // stock value. Example: stkValue 50, stkQty 0 gives newValue 0 and adjValue -50.
            if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                newValue = BigDecimal.ZERO;
            } else {
                // Example: unit cost 1.2345678 × quantity 3 = 3.7037034, truncated to 3.703703.
                newValue = newUnitCost.multiply(stkQty).setScale(6, BigDecimal.ROUND_DOWN);
            }

            if (props.containsKey(this.newValueFieldName)) {
                PropertyUtils.setProperty(bean, this.newValueFieldName, newValue);
            }

            if (props.containsKey(this.adjValueFieldName)) {
                // The truncated new value is reused here, so adjustment + stock value equals
                // exactly the stored new value.
                PropertyUtils.setProperty(bean, this.adjValueFieldName, newValue.subtract(stkValue));
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
