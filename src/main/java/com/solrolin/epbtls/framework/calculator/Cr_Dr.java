/*
 * Gives, per line bean, the "cr" amount minus the "dr" amount, treating a missing side as 0. It
 * returns null when both sides are absent or reading fails.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Cr_Dr extends SimpleCalculator {

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Number dr = (Number) PropertyUtils.getProperty(bean, PROPERTY_DR);
            Number cr = (Number) PropertyUtils.getProperty(bean, PROPERTY_CR);
            // Returning null here, rather than 0, distinguishes a line with no amounts from one
            // whose amounts cancel.
            if (dr == null && cr == null) {
                return null;
            } else {
                // The result is a Double. For example, dr=120 and cr=null give -120.0, and dr=50
                // and cr=80 give 30.0.
                return (cr == null ? 0D : cr.doubleValue()) - (dr == null ? 0D : dr.doubleValue());
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_DR, PROPERTY_CR};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_DR, PROPERTY_CR};
    }

    public Cr_Dr(String suggestedDisplayName) {
        // "dr" is passed in both name positions of the SimpleCalculator constructor, although cr
        // is read too.
        super(PROPERTY_DR, 0, PROPERTY_DR, suggestedDisplayName);
    }
    
    
    private static final Log LOG = LogFactory.getLog(Cr_Dr.class);
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CR = "cr";
    
    
}
