/*
 * Gives each line's net movement as dr minus cr. Whichever side is missing counts as zero, and the
 * result is null only when both are missing.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Dr_Cr extends SimpleCalculator {

    public Dr_Cr(String suggestedDisplayName) {
        super(PROPERTY_DR, 0, PROPERTY_DR, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Number dr = (Number) PropertyUtils.getProperty(bean, PROPERTY_DR);
            Number cr = (Number) PropertyUtils.getProperty(bean, PROPERTY_CR);

            // Example: dr 100 with no cr gives 100.0, and cr 40 with no dr gives -40.0, so credits
            // come out negative.
            return(dr == null && cr == null)
                    ? null : (dr == null ? 0.0 : dr.doubleValue()) - (cr == null ? 0.0 : cr.doubleValue());
        } catch (Exception ex) {
            // A failed read or a non-numeric value is logged, and the line gets no value.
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
        // Both dr and cr are listed as numeric, because both enter the subtraction.
        return new String[]{PROPERTY_DR, PROPERTY_CR};
    }
    private static final Log LOG = LogFactory.getLog(Dr_Cr.class);
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CR = "cr";
}
