/*
 * Turns one bean into a signed amount for the framework calculator it extends. calTotalType, fixed
 * at construction, picks whether revAmt or amt is read, and the bean's lineSign decides the sign.
 * A '-' sign gives the negated amount, '+' gives it unchanged, and any other or missing sign gives
 * zero. An unrecognized total type, or any failure while reading the bean, yields null instead of
 * a number.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomLineCalculator extends SimpleCalculator {
    
    private static final Log LOG = LogFactory.getLog(CustomLineCalculator.class);
    
    private static final String PROPERTY_REV_AMT = "revAmt";
    private static final String PROPERTY_AMT ="amt";
    private static final String PROPERTY_LINE_SIGN ="lineSign";
    
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Character POSITIVE_NUMBER = '+';
    private static final Character NEGATIVE_NUMBER = '-';
    
    /**
     * Compared case-sensitively against the literals "revAmt" and "amt"; any other value, null
     * included, makes calculateLine return null.
     */
    private final String calTotalType;

    public CustomLineCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    protected Number calculateLine(Object bean) {
        try {
            BigDecimal totalRevAmt = ZERO;
            BigDecimal totalAmt = ZERO;

            // A lineSign that is not a Character throws ClassCastException here, which the catch
            // below turns into a null result.
            Character lineSign = PropertyUtils.getProperty(bean, PROPERTY_LINE_SIGN) == null ? null : (Character) PropertyUtils.getProperty(bean, PROPERTY_LINE_SIGN);
            if ("revAmt".equals(calTotalType)) {
                BigDecimal revAmt = PropertyUtils.getProperty(bean, PROPERTY_REV_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REV_AMT);
                // Starting from zero, revAmt 30.00 with '-' gives -30.00, with '+' gives 30.00,
                // and with a null sign stays 0.
                if (NEGATIVE_NUMBER.equals(lineSign)) {
                    totalRevAmt = totalRevAmt.subtract(revAmt);
                } else if (POSITIVE_NUMBER.equals(lineSign)) {
                    totalRevAmt = totalRevAmt.add(revAmt);
                }
                return totalRevAmt;
            } else if ("amt".equals(calTotalType)) {
                BigDecimal amt = PropertyUtils.getProperty(bean, PROPERTY_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_AMT);
                
                if (NEGATIVE_NUMBER.equals(lineSign)) {
                    totalAmt = totalAmt.subtract(amt);
                } else if (POSITIVE_NUMBER.equals(lineSign)) {
                    totalAmt = totalAmt.add(amt);
                }
                return totalAmt;
            } else {
                return null;
            }

        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }


    public void cleanup() {
        super.cleanup();
    }
}
