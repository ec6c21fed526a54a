/*
 * Computes (lineTotalNet + lineTax) × currRate for each detail line and sums it, skipping lines of
 * type "T". All four properties must exist on the first bean, and the three amounts must be
 * numeric, or the calculator stays inactive.
 */
package com.solrolin.epbtls.framework.calculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class LineTotalAmount extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(LineTotalAmount.class);
    
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    
    private static final String PROPERTY_LINE_TAX = "lineTax";
    
    private static final String PROPERTY_CURR_RATE = "currRate";
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String LINE_TYPE_T = "T";
    
    /**
     * Creator.
     * @param suggestedDisplayName suggested display name.
     */
    public LineTotalAmount(String suggestedDisplayName) {
        // There is no single bound field, but calculateLine is overridden, so the null name is
        // never read. The calculator name comes from getInvolvedFiledNames instead:
        // "currRate&lineTax&lineTotalNet&lineType".
        super(null, 0, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_T.equals(lineType)) {
                return null;
            }
            Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET);
            Number lineTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_LINE_TAX);
            // The line is skipped only when both parts are missing; one missing part counts as 0,
            // so net 100, tax null and rate 2 give 200.0.
            if (lineTotalNet == null && lineTax == null) {
                return null;
            }
            Number currRate = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
            // A missing rate means no conversion, just as in CurrRate_X.
            currRate = currRate == null ? 1 : currRate;
            return currRate.doubleValue() * ((lineTotalNet == null ? 0d : lineTotalNet.doubleValue()) + (lineTax == null ? 0d : lineTax.doubleValue()));
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
            
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_LINE_TOTAL_NET, PROPERTY_LINE_TAX, PROPERTY_CURR_RATE, PROPERTY_LINE_TYPE};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_LINE_TOTAL_NET, PROPERTY_LINE_TAX, PROPERTY_CURR_RATE};
    }
}
