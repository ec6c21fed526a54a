/*
 * Copies a bean's stkQty into purStkQty whenever stkQty changes, using BigDecimal.ONE when stkQty
 * is null; errors are only logged.
 */
package com.solrolin.app.won2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkQtyAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkQtyAutomator.class);
    private final String stkQtyFieldName = "stkQty";
    private final String purStkQtyFieldName = "purStkQty";

    public String getSourceFieldName() {
        return stkQtyFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{purStkQtyFieldName};
    }

    public void initialize(ValueContext[] contexts) {
    }

    public void action(Object obj, ValueContext vc[]) {
        try {
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
            Map meta = PropertyUtils.describe(obj);
            // A cleared quantity resets purStkQty to one rather than to null.
            if (stkQty == null) {
                if (meta.containsKey(purStkQtyFieldName)) {
                    PropertyUtils.setProperty(obj, purStkQtyFieldName, BigDecimal.ONE);
                }
                return;
            }

            if (meta.containsKey(purStkQtyFieldName)) {
                // The same BigDecimal instance is stored, and because BigDecimal is immutable the
                // two fields stay independent; for example, stkQty 12.5 gives purStkQty 12.5.
                PropertyUtils.setProperty(obj, purStkQtyFieldName, stkQty);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
