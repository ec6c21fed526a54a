/*
 * Gives a line's stkQty as its value only when lineType is S, M or N, and null for any other or
 * missing line type.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkQty extends SimpleCalculator {

    public StkQty(String suggestedDisplayName) {
        // stkQty is passed as both the first and the third superclass argument.
        super(PROPERTY_STK_QTY, 0, PROPERTY_STK_QTY, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // lineType is read as text, so a null type matches none of the three codes and the
            // line yields null.
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            }
            return null;
        } catch (Exception ex) {
            // A missing property or a non-numeric stkQty is logged, and the line counts as having
            // no value.
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_LINE_TYPE, PROPERTY_STK_QTY};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        // Only stkQty must be numeric, because lineType is compared as a string.
        return new String[]{PROPERTY_STK_QTY};
    }
    private static final Log LOG = LogFactory.getLog(StkQty.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String LINE_TYPE_S = "S";
    private static final String LINE_TYPE_M = "M";
    private static final String LINE_TYPE_N = "N";
}
