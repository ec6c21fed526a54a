/*
 * Recomputes a packing line's quantities when packQty changes, with the same steps as
 * CustomizeCartonQtyAutomator, so editing either factor yields the same stkQty and uomQty. For 4
 * cartons of 25 with uomRatio 8, stkQty becomes 100 and uomQty 12.5000, the division kept to four
 * decimals rounded half up.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the packQty of a packing detail changes, the stock quantity becomes cartons times the
 * quantity packed in one carton, and the unit quantity follows through the unit ratio.
 */
class CustomizePackQtyAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePackQtyAutomator.class);

    @Override
    public String getSourceFieldName() {
        return "packQty";
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{"stkQty", "uomQty"};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final Map properties = PropertyUtils.describe(bean);
            // Both factors must exist as bean properties; checking describe's keys first avoids
            // the exception getProperty would throw for an unknown name.
            if (!properties.containsKey("cartonQty") || !properties.containsKey("packQty")) {
                return;
            }
            final BigDecimal cartonQty = (BigDecimal) PropertyUtils.getProperty(bean, "cartonQty");
            final BigDecimal packQty = (BigDecimal) PropertyUtils.getProperty(bean, "packQty");
            // A zero packQty returns here, so stkQty keeps its earlier value rather than becoming
            // zero.
            if (cartonQty == null || packQty == null || packQty.signum() == 0) {
                return;
            }
            final BigDecimal stkQty = cartonQty.multiply(packQty);
            PropertyUtils.setProperty(bean, "stkQty", stkQty);
            // The ratio is read only if the bean has it; a null or zero ratio skips uomQty,
            // avoiding division by zero.
            final BigDecimal uomRatio = properties.containsKey("uomRatio") ? (BigDecimal) PropertyUtils.getProperty(bean, "uomRatio") : null;
            if (properties.containsKey("uomQty") && uomRatio != null && uomRatio.signum() != 0) {
                PropertyUtils.setProperty(bean, "uomQty", stkQty.divide(uomRatio, 4, RoundingMode.HALF_UP));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
