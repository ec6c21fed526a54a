/*
 * Turns one bean into a signed tax amount for the framework calculator it extends. calTotalType,
 * fixed at construction, selects which of four BigDecimal properties is read: currAmt, srcCurrAmt,
 * amt or srcAmt. The bean's taxSign negates that amount only when it is '-'; every other sign,
 * including a missing one, keeps it positive, unlike CustomLineCalculator, which returns zero for
 * an unknown sign. A missing amount counts as zero, an unrecognized total type returns null, and
 * any exception while reading the bean is logged and also returns null.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomTaxCalculator extends SimpleCalculator {
    
    private static final Log LOG = LogFactory.getLog(CustomTaxCalculator.class);
    
    private static final String PROPERTY_CURR_AMT ="currAmt";
    private static final String PROPERTY_SRC_CURR_AMT ="srcCurrAmt";
    private static final String PROPERTY_AMT ="amt";
    private static final String PROPERTY_SRC_AMT ="srcAmt";
    private static final String PROPERTY_TAX_SIGN ="taxSign";
    
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character POSITIVE_NUMBER = '+';
    private static final Character NEGATIVE_NUMBER = '-';
    
    /**
     * Matched case-sensitively against the four property names written as literals; null or any
     * other value reaches the final null branch.
     */
    private final String calTotalType;

    public CustomTaxCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    protected Number calculateLine(Object bean) {
        try {
            // Each branch uses only its own accumulator, so these serve as a zero start for one
            // subtraction or addition, not as running totals across lines.
            BigDecimal totalCurrAmt = ZERO;
            BigDecimal totalAmt = ZERO;
            BigDecimal totalSrcCurrAmt = ZERO;
            BigDecimal totalSrcAmt = ZERO;
            
            // A taxSign of any type other than Character throws ClassCastException, which the
            // catch converts to a null result.
            Character taxSign = PropertyUtils.getProperty(bean, PROPERTY_TAX_SIGN) == null ? null : (Character) PropertyUtils.getProperty(bean, PROPERTY_TAX_SIGN);
            if("currAmt".equals(calTotalType)){
                BigDecimal currAmt = PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT);
                // Example: currAmt 5.00 with taxSign '-' gives -5.00; with '+', a null sign or any
                // other character it gives 5.00.
                if(NEGATIVE_NUMBER.equals(taxSign)){
                    totalCurrAmt = totalCurrAmt.subtract(currAmt);
                } else {
                    totalCurrAmt = totalCurrAmt.add(currAmt);
                }
                return totalCurrAmt;
            
            } else if("srcCurrAmt".equals(calTotalType)){
                BigDecimal srcCurrAmt = PropertyUtils.getProperty(bean, PROPERTY_SRC_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SRC_CURR_AMT);
                if (NEGATIVE_NUMBER.equals(taxSign)) {
                    totalSrcCurrAmt = totalSrcCurrAmt.subtract(srcCurrAmt);
                } else {
                    totalSrcCurrAmt = totalSrcCurrAmt.add(srcCurrAmt);
                }
                return totalSrcCurrAmt;
            
            } else if("amt".equals(calTotalType)){
                BigDecimal amt = PropertyUtils.getProperty(bean, PROPERTY_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_AMT);
                if(NEGATIVE_NUMBER.equals(taxSign)){
                    totalAmt = totalAmt.subtract(amt);
                } else {
                    totalAmt = totalAmt.add(amt);
                }
                return totalAmt;
            
            } else if("srcAmt".equals(calTotalType)){
                BigDecimal srcAmt = PropertyUtils.getProperty(bean, PROPERTY_SRC_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SRC_AMT);
                if (NEGATIVE_NUMBER.equals(taxSign)) {
                    totalSrcAmt = totalSrcAmt.subtract(srcAmt);
                } else {
                    totalSrcAmt = totalSrcAmt.add(srcAmt);
                }
                return totalSrcAmt;
            
            } else {
                return null;
            }
            
        } catch(Exception ex){
            LOG.error("error calculating line", ex);
            return null;
        }
    }
    
    public void cleanup(){
        super.cleanup();
    }
}
