/*
 * Gives, per line bean, currDr minus currCr, treating a missing side as 0. It returns null when
 * both are absent. Errors such as a missing property or a non-Number value are logged and also
 * give null.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CurrDr_CurrCr extends SimpleCalculator {

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Number currDr = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_DR);
            Number currCr = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_CR);
            // Null is returned only when both sides are missing. A single missing side counts as
            // 0.
            if (currDr == null && currCr == null) {
                return null;
            } else {
                // The result is a Double. For example, currDr=75 and currCr=20 give 55.0, and
                // currDr=null with currCr=20 gives -20.0.
                return (currDr == null ? 0D : currDr.doubleValue()) - (currCr == null ? 0D : currCr.doubleValue());
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_CURR_DR, PROPERTY_CURR_CR};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_CURR_DR, PROPERTY_CURR_CR};
    }

    public CurrDr_CurrCr(String suggestedDisplayName) {
        // "currDr" fills both name positions of the SimpleCalculator constructor, although currCr
        // is read as well.
        super(PROPERTY_CURR_DR, 0, PROPERTY_CURR_DR, suggestedDisplayName);
    }
    
    
    private static final Log LOG = LogFactory.getLog(CurrDr_CurrCr.class);
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final String PROPERTY_CURR_CR = "currCr";
}
