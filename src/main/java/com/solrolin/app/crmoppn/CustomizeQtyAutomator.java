/*
 * Recomputes a bean's amount when its qty property changes, as qty times the bean's current price.
 * The product is passed with the org id through Calculator.getHomeRoundedValue. initialize must
 * run first so that the ApplicationHome holding that org id is available to action. Any error in
 * action is logged rather than thrown.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeQtyAutomator implements Automator {
    
    /**
     * Logger For This Class
     */
    private static final Log LOG = LogFactory.getLog(CustomizeQtyAutomator.class);        
    
    /**
     * Holds QTY field
     */    
    private final String qtyFieldName = "qty";
    
    /**
     * Holds PRICE field
     */    
    private final String priceFieldName = "price";
    
    /**
     * Holds AMOUNT field
     */    
    private final String amountFieldName = "amount"; 
    
    /**
     * Holds an ApplicationHome instance
     */ 
    private ApplicationHome applicationHome;    

    
    public CustomizeQtyAutomator() {
    }

    
    @Override
    public String getSourceFieldName() {
        return qtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Only amount is written; price is read from the bean and left as it is.
        return new String[] { amountFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        try {
            BigDecimal qty = (BigDecimal)PropertyUtils.getProperty(bean, this.qtyFieldName);
            BigDecimal price = (BigDecimal)PropertyUtils.getProperty(bean, this.priceFieldName);
            // A null qty leaves amount unchanged; price is read before this check but used only
            // after it.
            if (qty == null) {
                return;
            }
            
            // For example, qty 4 and price 1.25 give 5.00 before the Calculator call.
            BigDecimal amount = qty.multiply(price);
            amount = Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), amount);
            // The property map is built after the amount is computed, and the set below runs only
            // if the bean exposes a readable amount property.
            Map valueMap = PropertyUtils.describe(bean);  
            
            if (valueMap.containsKey(this.amountFieldName)) {
                PropertyUtils.setProperty(bean, this.amountFieldName, amount);
            } 
            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

}
