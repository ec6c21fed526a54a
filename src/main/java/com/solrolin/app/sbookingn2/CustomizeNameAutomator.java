/*
 * Handles a change of the name field. When the bean has a stkId property whose value is empty, it
 * clears the PLU id and writes the unit quantity back, with null turned into zero. Beans without
 * stkId are left untouched, and errors are logged rather than thrown.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeNameAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeNameAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String pluIdFieldName = "pluId";
    private final String uomQtyFieldName = "uomQty";
    private static final String stringEMPTY = "";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    public String getSourceFieldName() {
        return nameFieldName;
    }

    public String[] getTargetFieldNames() {
        String[] targetFieldNames = {
            pluIdFieldName,
            uomQtyFieldName,};
        return targetFieldNames;
    }

    /**
     * No state is kept, so initialize and cleanup do nothing.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map targetDescription = PropertyUtils.describe(target);
            // This describe check comes first so that reading stkId cannot fail on beans that lack
            // it.
            if (!targetDescription.containsKey(stkIdFieldName)) {
                return;
            }

            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // For example, a null uomQty is written back as 0, while 5 is written back unchanged.
            BigDecimal uomQty = PropertyUtils.getProperty(target, uomQtyFieldName) == null ? bigDecimalZERO : (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            // Without a stock item, clear the PLU and keep the quantity
            if (stkId == null || stkId.length() == 0) {
                PropertyUtils.setProperty(target, pluIdFieldName, stringEMPTY);
                PropertyUtils.setProperty(target, uomQtyFieldName, uomQty);
            }
        } catch (Exception exception) {
            // A missing pluId or uomQty property, or a value of the wrong type, lands here,
            // possibly after the bean has been partly updated.
            LOG.error("error in action", exception);
        }
    }

    public void cleanup() {
    }
}
