/*
 * Marks an enquiry row yellow when its amount is null or zero. Other rows, and rows whose amount
 * cannot be read, get no colour and no hint.
 */
package com.solrolin.app.rabill;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class EnqraIndicationSwitch implements IndicationSwitch {

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] allTransformingSupportForSelectedBlock) {
        try {
            BigDecimal amt = (BigDecimal) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_AMOUNT);
            // compareTo ignores scale, so 0.00 counts as zero here, whereas
            // equals(BigDecimal.ZERO) would not.
            if (amt == null || amt.compareTo(BigDecimal.ZERO) == 0) {
                return Color.YELLOW;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting suggested color", t);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] allTransformingSupportForSelectedBlock) {
        return null;
    }

    @Override
    public void cleanup() {
    }

    /*
     * Variable(s)
     */
    private static final Log LOG = LogFactory.getLog(EnqraIndicationSwitch.class);
    private static final String PROPERTY_AMOUNT = "amount";

}
