/*
 * Recomputes a row's amount whenever its price changes. The amount is qty times price, rounded
 * with the home organisation's rounding. initialize must run before action, because the rounding
 * needs the application home it stores. The framework wires the automator through
 * getSourceFieldName (price) and getTargetFieldNames (amount).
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

class CustomizePriceAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePriceAutomator.class);
    private final String priceFieldName = "price";
    private final String qtyFieldName = "qty";
    private final String amountFieldName = "amount";
 
    private ApplicationHome applicationHome;

    /**
     * Creates a new instance of CustomizePriceAutomator.
     */
    CustomizePriceAutomator() {
    }

    public String getSourceFieldName() {
        return priceFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{amountFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        // This may find nothing, in which case action fails on the rounding call and only logs the
        // error.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal qty = (BigDecimal) PropertyUtils.getProperty(target, qtyFieldName);
            BigDecimal price = (BigDecimal) PropertyUtils.getProperty(target, priceFieldName);
            // With no price, the amount is left untouched.
            if (price == null) {
                return;
            }
            // For example, qty 3 and price 2.50 give 7.50, which is then rounded by the home
            // organisation's rule.
            BigDecimal initAmount = qty.multiply(price);            
            BigDecimal amount = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), initAmount);
            Map properties = PropertyUtils.describe(target);
            // Rows without an amount property are skipped rather than failing.
            if (properties.containsKey(amountFieldName)) {
                PropertyUtils.setProperty(target, amountFieldName, amount);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }
}
