/*
 * Works out the trn new value and trn adjustment value on a bean when its trn new unit cost
 * changes, reading and writing properties by name. action reads trnNewUnitCost and trnStkValue,
 * treating null as zero, and stkQty, then multiplies cost by quantity. It writes trnNewValue and
 * then trnAdjValue, each only if the bean exposes that property. getSourceFieldName and
 * getTargetFieldNames name the trigger field and the written fields; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The same computation as the newUnitCost automator, applied to the trn-prefixed fields, with
 * stkQty shared by both.
 */
public class CustomizeTrnNewUnitCostAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTrnNewUnitCostAutomator.class);
    private final String trnNewUnitCostFieldName = "trnNewUnitCost";
    private final String trnAdjValueFieldName = "trnAdjValue";
    private final String trnNewValueFieldName = "trnNewValue";
    private final String stkQtyFieldName = "stkQty";
    private final String trnStkValueFieldName="trnStkValue";

    public CustomizeTrnNewUnitCostAutomator() {
    }

    public String getSourceFieldName() {
        return this.trnNewUnitCostFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.trnAdjValueFieldName, this.trnNewValueFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // The keys of this property map decide below which targets are written, so a bean
            // lacking one of them is still handled.
            Map props = PropertyUtils.describe(bean);

            BigDecimal newUnitCost;
            // A null trn unit cost counts as zero, so with a non-zero quantity the new value is
            // zero and the adjustment is minus the stock value, e.g. stock 15 gives -15.
            if ((BigDecimal) PropertyUtils.getProperty(bean, this.trnNewUnitCostFieldName) == null) {
                newUnitCost = BigDecimal.ZERO;
            } else {
                newUnitCost = (BigDecimal) PropertyUtils.getProperty(bean, this.trnNewUnitCostFieldName);
            }
            
            BigDecimal stkValue;
            if ((BigDecimal) PropertyUtils.getProperty(bean, this.trnStkValueFieldName) == null) {
                stkValue = BigDecimal.ZERO;
            } else {
                stkValue = (BigDecimal) PropertyUtils.getProperty(bean, this.trnStkValueFieldName);
            }
            
            // A null stkQty throws at the comparison below; the exception is only logged and no
            // field is written.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
            BigDecimal newValue = BigDecimal.ZERO;

            // compareTo ignores scale, so 0.00 also counts as zero and gives a zero new value
            // instead of a product.
            if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                newValue = BigDecimal.ZERO;
            } else {
                // Truncated, not rounded, to six decimal places, e.g. 0.3333333 times 3 gives
                // 0.999999.
                newValue = newUnitCost.multiply(stkQty).setScale(6, BigDecimal.ROUND_DOWN);
            }

            // The new value is set first, so if writing the adjustment throws, the new value stays
            // changed.
            if (props.containsKey(this.trnNewValueFieldName)) {
                PropertyUtils.setProperty(bean, this.trnNewValueFieldName, newValue);
            }

            if (props.containsKey(this.trnAdjValueFieldName)) {
                // The trn adjustment equals the trn new value less the trn stock value.
                PropertyUtils.setProperty(bean, this.trnAdjValueFieldName, newValue.subtract(stkValue));
            }
        } catch (Exception ex) {
            // Errors from reading, casting or writing properties end here, and the caller is not
            // told.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
