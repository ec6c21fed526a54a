/*
 * Computes a bean's stock quantity from its quantity and ratio fields, with the ratio field
 * reported as the source. action reads them by reflection and passes them with stkId to
 * Calculator.getStkQty. The three property names are set per instance through the constructors, so
 * the same logic serves beans whose fields carry other names. stkId is always read from the fixed
 * name stkId.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomRatioAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(UomRatioAutomator.class);
    private final String stkIdFieldName = "stkId";
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;
    
    /**
     * The no-argument form uses uomQty, uomRatio and stkQty as the property names.
     */
    public UomRatioAutomator() {
        this("uomQty", "uomRatio", "stkQty");
    }
    
    /**
     * The argument order is quantity, ratio, stock quantity, the same as StkQtyAutomator.
     */
    public UomRatioAutomator(String uomQtyFieldName, String uomRatioFieldName, String stkQtyFieldName) {
        this.uomQtyFieldName = uomQtyFieldName;
        this.uomRatioFieldName = uomRatioFieldName;
        this.stkQtyFieldName = stkQtyFieldName;
    }
    
    /**
     * The ratio field is the source and the stock-quantity field the single target, whatever names
     * the constructor was given.
     */
    public String getSourceFieldName() {
        return uomRatioFieldName;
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
            
            // Both quantity and ratio must be non-null; otherwise the target field keeps its
            // value. Exceptions, including a ClassCastException when a property is not a
            // BigDecimal, are logged.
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
