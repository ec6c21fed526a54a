/*
 * Sums stkQty × volumn over detail lines of type "S", "M" or "N"; for example, 3 units with volumn
 * 0.25 add 0.75. Other line types, and lines missing either value, give null, and the base class
 * skips them rather than adding zero.
 */
package com.solrolin.epbtls.framework.calculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkQty_Volume extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(StkQty_Volume.class);
    
    private static final String PROPERTY_STK_QTY = "stkQty";
    
    private static final String PROPERTY_VOLUMN = "volumn";
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String LINE_TYPE_S = "S";
    
    private static final String LINE_TYPE_M = "M";
    
    private static final String LINE_TYPE_N = "N";
    
    /**
     * Creator.
     * @param suggestedDisplayName suggested display name..
     */
    public StkQty_Volume(String suggestedDisplayName) {
        super(PROPERTY_STK_QTY, 0, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                // stkQty is read first, so a null there skips the line without reading volumn.
                if(stkQty == null){
                    return null;
                }
                Number volumn = (Number) PropertyUtils.getProperty(bean, PROPERTY_VOLUMN);
                if(volumn == null){
                    return null;
                } else {
                    return stkQty.doubleValue() * volumn.doubleValue();
                }
            }
        } catch (Exception ex) {
            // A failed read or cast is logged, and the line is skipped through the null return
            // below.
            LOG.error("error calculating", ex);
        }
        return null;
    }
    
    @Override
    protected String[] getInvolvedFiledNames() {
        // The name becomes "lineType&stkQty&volumn"; all three must exist on the first bean and
        // the two factors must be numeric, or the calculator stays inactive.
        return new String[]{PROPERTY_STK_QTY, PROPERTY_VOLUMN, PROPERTY_LINE_TYPE};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_VOLUMN};
    }

}
