/*
 * Computes a bean's stkQty from its uomQty, which is reported as the source field. action reads
 * uomQty, uomRatio and stkId through PropertyUtils, passes them to Calculator.getStkQty and sets
 * the result. Nothing is written unless both the quantity and the ratio are present, and
 * exceptions are logged, not rethrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomQtyAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(UomQtyAutomator.class);
    private final String stkIdFieldName = "stkId";
    /**
     * These three names are protected, unlike stkIdFieldName, so subclasses can see them.
     */
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    
    public String getSourceFieldName() {
        return uomQtyFieldName;
    }

    public String[] getTargetFieldNames() {
        String[] fieldNames = new String[1];
        fieldNames[0] = stkQtyFieldName;
        return fieldNames;
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object object, ValueContext[] valueContexts) {
        try {
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            
            // A null stkId is still passed to Calculator; only a null quantity or ratio skips the
            // update, leaving stkQty unchanged.
            if (uomQty != null && uomRatio != null) {
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(object, stkQtyFieldName, stkQty);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }
}
