/*
 * Recomputes the stock quantity when the unit quantity changes. action reads uomQty and uomRatio
 * from the bean and takes the stock id from the bean, or from the value captured by initialize. It
 * passes all three to Calculator.getStkQty and writes the result to stkQty. Nothing is written
 * unless both quantity and ratio are present.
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

class UomQtyAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(UomQtyAutomator.class);
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String UOM_RATIO = "uomRatio";
    private final String stkIdFieldName = "stkId";
    
    /**
     * Taken from the value contexts; used only when the bean has no stkId property.
     */
    private String masStkId;
    
    /**
     * Visible to subclasses and the package, and fixed by the constructor.
     */
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;
    
    @Override
    public String getSourceFieldName() {
        return uomQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkQtyFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) 
    {
        masStkId = (String) ValueContextUtility.findValue(parmValueContexts, stkIdFieldName);
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) 
    {
        try 
        {
            Map describe = PropertyUtils.describe(parmBean);
            // Read without a describe check, so the bean must have both properties or the call
            // ends in the log.
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(parmBean, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(parmBean, uomQtyFieldName);
            String stkId = describe.containsKey(stkIdFieldName) ? (String) PropertyUtils.getProperty(parmBean, stkIdFieldName) : masStkId;
            
            // A null quantity or ratio leaves stkQty unchanged, where UomAutomator would copy
            // uomQty through. A null stock id is still passed on to getStkQty.
            if(uomQty != null && uomRatio != null)
            {
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

                PropertyUtils.setProperty(parmBean, stkQtyFieldName, stkQty);
            }
        } 
        catch (Exception ex) 
        {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        
    }
    
    /**
     * Parameter order is quantity, ratio, stock quantity.
     */
    public UomQtyAutomator(String parmUomQtyFieldName, String parmUomRatioFieldName, String parmStkQtyFieldName) 
    {
        this.uomQtyFieldName = parmUomQtyFieldName;
        this.uomRatioFieldName = parmUomRatioFieldName;
        this.stkQtyFieldName = parmStkQtyFieldName;
    }
    
    public UomQtyAutomator() 
    {
        this.uomQtyFieldName = UOM_QTY;
        this.stkQtyFieldName = STK_QTY;
        this.uomRatioFieldName = UOM_RATIO;
    }
}
