/*
 * Resolves the unit-of-measure ratio for a stock line and turns its unit quantity into a stock
 * quantity. action reads uom and uomId and takes the stock id from the bean, or from the value
 * saved by initialize when the bean has no stkId property. It then looks up one UOM_VIEW row for
 * that stock, uom and uomId. A found row supplies the ratio, which is written to the ratio fields
 * and passed with the quantity to Calculator.getStkQty. Missing keys or no row fall back to a
 * ratio of one and copy uomQty into stkQty unchanged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.UomView;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(UomAutomator.class);
    private final String UOM = "uom";
    private final String UOM_ID = "uomId";
    private final String UOM_RATIO = "uomRatio";
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    
    private final String ratioFieldName = "ratio";
    private final String stkIdFieldName = "stkId";
    
    /**
     * These five names are set by a constructor; ratio and stkId stay fixed.
     */
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    private final String uomQtyFieldName;
    private final String stkQtyFieldName;
    
    /**
     * Stock id taken from the value contexts in initialize. It is used only when the bean itself
     * has no stkId property.
     */
    private String masStkId;
    
    /**
     * Default ratio written whenever no conversion row applies.
     */
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomIdFieldName, uomRatioFieldName, stkIdFieldName, ratioFieldName , uomFieldName, stkQtyFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) {
        masStkId = (String) ValueContextUtility.findValue(parmValueContexts, stkIdFieldName);
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) {
        try 
        {
            Map describe = PropertyUtils.describe(parmBean);
            // uom and uomId are read without a describe check, so a bean missing either property
            // throws and the call ends in the log.
            String uom = (String) PropertyUtils.getProperty(parmBean, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(parmBean, uomIdFieldName);
            String stkId = describe.containsKey(stkIdFieldName) ? (String) PropertyUtils.getProperty(parmBean, stkIdFieldName) : masStkId;
            
            // Any empty key makes the lookup impossible. The defaults below set the ratio to 1 so
            // that stkQty equals uomQty; for example, uomQty 12 gives stkQty 12.
            if(uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0)
            {
                if(describe.containsKey(uomRatioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, uomRatioFieldName, bigDecimalONE);
                }  
                
                if(describe.containsKey(ratioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, ratioFieldName, bigDecimalONE);
                }
                
                // The quantity is copied only when the bean has both quantity properties; a null
                // uomQty is copied as null.
                if(describe.containsKey(uomQtyFieldName) && describe.containsKey(stkQtyFieldName))
                {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(parmBean, uomQtyFieldName);

                    PropertyUtils.setProperty(parmBean, stkQtyFieldName, uomQty);
                }
                
                return;
            }
            
            // Parameters bind in order: stock id, uom, uomId.
            String qryUomView = "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ?";
            UomView uomView = (UomView) EpbApplicationUtility.getSingleEntityBeanResult(UomView.class, qryUomView, Arrays.asList(new Object[]{stkId, uom, uomId}));
            
            // No matching row is handled exactly like a missing key.
            if(uomView == null)
            {                
                if(describe.containsKey(uomRatioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, uomRatioFieldName, bigDecimalONE);
                } 
                
                if(describe.containsKey(ratioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, ratioFieldName, bigDecimalONE);
                }
                
                if(describe.containsKey(uomQtyFieldName) && describe.containsKey(stkQtyFieldName))
                {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(parmBean, uomQtyFieldName);

                    PropertyUtils.setProperty(parmBean, stkQtyFieldName, uomQty);
                }                 
                
                return;
            }

            // The view's ratio goes to uomRatio and to ratio when the bean has them, turned into a
            // BigDecimal when it comes back as a BigInteger.
            if(describe.containsKey(uomRatioFieldName))
            {
                PropertyUtils.setProperty(parmBean, uomRatioFieldName, uomView.getUomRatio() instanceof BigInteger ? new BigDecimal(uomView.getUomRatio()) : uomView.getUomRatio());
            }
            
            if(describe.containsKey(ratioFieldName))
            {
                PropertyUtils.setProperty(parmBean, ratioFieldName, uomView.getUomRatio() instanceof BigInteger ? new BigDecimal(uomView.getUomRatio()) : uomView.getUomRatio());
            }
            
            if(describe.containsKey(uomQtyFieldName) && describe.containsKey(stkQtyFieldName))
            {
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(parmBean, uomQtyFieldName);
                // A null uomQty stays null, and a null ratio copies uomQty straight through.
                // Otherwise quantity, ratio and stock id go to Calculator.getStkQty, whose result
                // becomes stkQty.
                BigDecimal stkQty = uomQty == null || uomView.getUomRatio() == null ? uomQty : Calculator.getStkQty(uomQty, new BigDecimal(uomView.getUomRatio()), stkId);

                PropertyUtils.setProperty(parmBean, stkQtyFieldName, stkQty);
            }
        } 
        catch (Exception ex) 
        {
            // Exceptions from reflection, the query or the calculation are logged and swallowed;
            // an Error is not caught here.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        
    }
    
    /**
     * Lets a caller map the automator onto beans with other property names. The parameter order
     * puts uomRatio before uomId.
     */
    public UomAutomator(String parmUomFieldName, String parmUomRatioFieldName, String parmUomIdFieldName, String parmUomQtyFieldName, String parmStkQtyFieldName) 
    {
        this.uomFieldName = parmUomFieldName;
        this.uomRatioFieldName = parmUomRatioFieldName;
        this.uomIdFieldName = parmUomIdFieldName;
        this.uomQtyFieldName = parmUomQtyFieldName;
        this.stkQtyFieldName = parmStkQtyFieldName;
    }
    
    /**
     * Uses the property names uom, uomId, uomRatio, uomQty and stkQty.
     */
    public UomAutomator() 
    {
        this.uomFieldName = UOM;
        this.uomIdFieldName = UOM_ID;
        this.uomRatioFieldName = UOM_RATIO;
        this.uomQtyFieldName = UOM_QTY;
        this.stkQtyFieldName = STK_QTY;
    }
}
