/*
 * Colours and hints rows by their lineMsg property, read through commons-beanutils, so any row
 * bean with that property can be used. A non-empty message gives the warning colour and also
 * becomes the hint; otherwise both are null. Both interface methods go through getLineMsg, so the
 * colour and the hint always agree.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the rows of the transfer dialog that carry a line message (for example a quantity the
 * source document no longer has open) in the warning colour, with the message as hint.
 */
class TransferIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(TransferIndicationSwitch.class);
    private static final String PROPERTY_LINE_MSG = "lineMsg";
    /**
     * RGB 255, 201, 14, an amber tone.
     */
    private static final Color WARNING_COLOR = new Color(0xFF, 0xC9, 0x0E);

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return getLineMsg(rowObject) == null ? null : WARNING_COLOR;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return getLineMsg(rowObject);
    }

    @Override
    public void cleanup() {
    }

    private String getLineMsg(Object rowObject) {
        try {
            // A null row, or a row without a readable lineMsg property, gives no message instead
            // of an exception.
            if (rowObject == null || !PropertyUtils.isReadable(rowObject, PROPERTY_LINE_MSG)) {
                return null;
            }
            final Object lineMsg = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_LINE_MSG);
            // An empty string counts as no message. Any other value is shown through toString, so
            // a numeric lineMsg of 5 gives the hint "5".
            return lineMsg == null || lineMsg.toString().length() == 0 ? null : lineMsg.toString();
        } catch (Throwable t) {
            LOG.error("error getting line message", t);
            return null;
        }
    }
}
