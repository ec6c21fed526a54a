/*
 * Multiplies a line's stock quantity by its volumn property and returns the product as a double.
 * Only lines whose lineType is exactly S, M or N get a result, and any other line yields null. A
 * missing quantity or volume also yields null. Any exception while reading properties is logged
 * and likewise returns null.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calculates STK_QTY * VOLUMN for line types S, M and N.
 */
class StkQty_Volume extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(StkQty_Volume.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_VOLUMN = "volumn";    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String LINE_TYPE_S = "S";
    private static final String LINE_TYPE_M = "M";
    private static final String LINE_TYPE_N = "N";

    @Override
    protected Number calculateLine(Object object) {
        try {
            final String lineType = BeanUtils.getProperty(object, PROPERTY_LINE_TYPE);
            // The line type comparison is case-sensitive, so "s" is treated as a non-applicable
            // line.
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                // A property that is not a Number fails this cast, and the catch turns that into
                // null.
                Number stkQty = (Number) PropertyUtils.getProperty(object, PROPERTY_STK_QTY);
                if (stkQty == null) {
                    return null;
                }        
                Number volumn = (Number) PropertyUtils.getProperty(object, PROPERTY_VOLUMN);
                if (volumn == null) {
                    return null;
                }
                // For example, stkQty 5 and volumn 0.2 give 1.0.
                return stkQty.doubleValue() * volumn.doubleValue();
            }
            return null;
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // Names every property read by calculateLine, including the line type used only as a
        // filter.
        return new String[]{PROPERTY_STK_QTY, PROPERTY_VOLUMN, PROPERTY_LINE_TYPE};
    }

    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_VOLUMN};
    }

    public StkQty_Volume(String suggestedDisplayName) {
        super(PROPERTY_STK_QTY, 0, PROPERTY_VOLUMN, suggestedDisplayName);
    }
}
