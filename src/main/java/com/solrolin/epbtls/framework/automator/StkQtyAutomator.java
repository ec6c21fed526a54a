/*
 * Sets a bean's uom ratio property from its stock quantity and uom quantity. The property names
 * are either the defaults "uomQty", "stkQty" and "uomRatio" or given to the constructor.
 * initialize must run before action: it caches the "stkId" value from the value contexts as a
 * fallback for beans that have no stkId property. action passes uomQty, stkQty and the chosen
 * stkId to Calculator.getUomRatio and stores the result. Any exception is logged and swallowed.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkQtyAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(StkQtyAutomator.class);
    
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String UOM_RATIO = "uomRatio";
    private final String stkIdFieldName = "stkId";
    
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;
    /**
     * Stays null until initialize runs, and is read only when the bean has no stkId property.
     */
    private String masStkId;

    public StkQtyAutomator() {
        this.uomQtyFieldName = UOM_QTY;
        this.stkQtyFieldName = STK_QTY;
        this.uomRatioFieldName  = UOM_RATIO;
    }

    /**
     * The arguments come in the order uom qty, uom ratio, stk qty, which differs from the order of
     * the field declarations, so callers must pass them in this order.
     */
    public StkQtyAutomator(final String purUomQty, final String purUomRatio, final String purStkQty) {
        this.uomQtyFieldName = purUomQty;
        this.uomRatioFieldName = purUomRatio;
        this.stkQtyFieldName = purStkQty;
    }
    
    @Override
    public String getSourceFieldName() {
        return stkQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomRatioFieldName};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // Read once per initialize call; a non-String value throws ClassCastException out of
        // initialize.
        masStkId = (String) ValueContextUtility.findValue(valueContexts, stkIdFieldName);
    }

    @Override
    public void action(final Object fromObject, final ValueContext[] valueContexts) {
        try {
            // meta is used only to test for stkId. The two quantities are read without a check, so
            // a bean missing either one throws, and the catch logs it.
            Map meta = PropertyUtils.describe(fromObject);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(fromObject, stkQtyFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(fromObject, uomQtyFieldName); 
            String stkId = null;
            // The bean's own stkId takes priority even when it is null; the cached masStkId is
            // used only when the property does not exist.
            if (meta.containsKey(stkIdFieldName)) {
                stkId = (String) PropertyUtils.getProperty(fromObject, stkIdFieldName);
            } else {
                stkId = masStkId;
            } 

            // A zero uomQty is skipped, so uomQty 0 with stkQty 12 leaves uomRatio unchanged.
            // compareTo treats 0.00 as zero too.
            if (stkQty != null && uomQty != null && uomQty.compareTo(BigDecimal.ZERO) != 0) {
                
                BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
                
                PropertyUtils.setProperty(fromObject, uomRatioFieldName, uomRatio);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
