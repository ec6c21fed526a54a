/*
 * Sums stkQty over detail lines whose lineType is "S", "M" or "N". Every other type, a null type,
 * a null quantity or a failed read gives null, which the base class skips.
 */
package com.solrolin.epbtls.framework.calculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class StkQty extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(StkQty.class);
    
    private static final String PROPERTY_STK_QTY = "stkQty";
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String LINE_TYPE_S = "S";
    
    private static final String LINE_TYPE_M = "M";
    
    private static final String LINE_TYPE_N = "N";
    
    /**
     * Creator.
     * @param suggestedDisplayName suggested display name..
     */
    public StkQty(String suggestedDisplayName) {
        super(PROPERTY_STK_QTY, 0, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            // The match is case sensitive, so a lowercase "s" line is not counted.
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            }
        } catch (Exception ex) {
            // Errors are logged and fall through to the null return below.
            LOG.error("error calculating", ex);
        }
        return null;
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // The name becomes "lineType&stkQty"; lineType must exist on the first bean, but only
        // stkQty must be numeric.
        return new String[]{PROPERTY_LINE_TYPE, PROPERTY_STK_QTY};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY};
    }

}
