/*
 * Returns a named amount from each line bean with a sign set by comparing its dr and cr
 * properties. With sign true, the amount is kept when cr exceeds dr. With sign false, it is kept
 * when dr exceeds cr. In every other case it is negated.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Cr_Dr_X extends SimpleCalculator {

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Number thirdFieldValue = (Number) PropertyUtils.getProperty(bean, thirdFieldName);
            // A null amount gives null no matter what dr and cr hold, so dr and cr are not read at
            // all.
            if (thirdFieldValue == null) {
                return null;
            } else {
                Number dr = (Number) PropertyUtils.getProperty(bean, PROPERTY_DR);
                Number cr = (Number) PropertyUtils.getProperty(bean, PROPERTY_CR);
                if (sign) {
                    // A difference of exactly zero falls to the negating branch. For example,
                    // dr=cr=50 with an amount of 10 gives -10.0 in either sign mode.
                    if ((cr == null ? 0D : cr.doubleValue()) - (dr == null ? 0D : dr.doubleValue()) > 0D) {
                        return thirdFieldValue;
                    } else {
                        // The negated result is a Double, while the kept result is the property's
                        // original Number object.
                        return thirdFieldValue.doubleValue() * -1D;
                    }
                } else {
                    if ((dr == null ? 0D : dr.doubleValue()) - (cr == null ? 0D : cr.doubleValue()) > 0D) {
                        return thirdFieldValue;
                    } else {
                        return thirdFieldValue.doubleValue() * -1D;
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_DR, PROPERTY_CR, thirdFieldName};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_DR, PROPERTY_CR, thirdFieldName};
    }

    public Cr_Dr_X(String thirdFieldName, String suggestedDisplayName, boolean sign) {
        // The third field is the first constructor name and "dr" is the third. Both dr and cr are
        // listed as involved because the sign test reads them.
        super(thirdFieldName, 0, PROPERTY_DR, suggestedDisplayName);
        this.thirdFieldName = thirdFieldName;
        this.sign = sign;
    }
    

    
    private static final Log LOG = LogFactory.getLog(Cr_Dr_X.class);
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CR = "cr";
    private final String thirdFieldName;
    private final boolean sign;
}
